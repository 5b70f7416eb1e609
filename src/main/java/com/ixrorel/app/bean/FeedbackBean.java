package com.ixrorel.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 反馈内容，以 JSON 提交
 */
public class FeedbackBean {

    @SerializedName("title")
    private final String title;
    @SerializedName("labels")
    private final String labels;
    @SerializedName("feedbackText")
    private final String feedbackText;

    public FeedbackBean(String title, String labels, String feedbackText) {
        this.title = title;
        this.labels = labels;
        this.feedbackText = feedbackText;
    }
}
