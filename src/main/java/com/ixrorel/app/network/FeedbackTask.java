/*
 * Builds a feedback submission: the constructor stores the business id, target user, content id
 * and a JSON-encoded FeedbackBean as form params. The reply is parsed with the shared GsonUtil
 * instance.
 */
package com.ixrorel.app.network;

import androidx.annotation.IntDef;

import com.ixrorel.app.bean.FeedbackBean;
import com.ixrorel.app.library.network.FormTask;
import com.ixrorel.basic.bean.ResponseBean;
import com.ixrorel.basic.gson.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

/**
 * 反馈
 */
public class FeedbackTask extends FormTask<Object> {


    /**
     * The IntDef has source retention, so lint flags constructor calls whose businessId is not one
     * of the four constants; it does nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SUGGEST, CREAK, USER, COMMENT})
    @interface Business {
    }

    /**
     * The four business ids run from 90000 to 90003 and go to the server as decimal strings; for
     * example, COMMENT becomes "90003".
     */
    public static final int SUGGEST = 90000;
    public static final int CREAK = 90001;
    public static final int USER = 90002;
    public static final int COMMENT = 90003;

    public FeedbackTask(@Business int businessId, String toUserId, String contentId, String title, String labels, String feedbackText) {
        this.addParams("businessId", String.valueOf(businessId));
        this.addParams("toUserId", toUserId);
        this.addParams("contentId", contentId);
        // Title, labels and text are packed into one JSON string under the "content" param, not
        // sent as separate fields.
        this.addParams("content", GsonUtil.INSTANCE.getGson().toJson(new FeedbackBean(title, labels, feedbackText)));
    }


    @Override
    protected void onRequestResult(Reader value) throws Exception {
        // The reply's data is read as a String.
        Type type = new TypeToken<ResponseBean<String>>() {
        }.getType();
        this.responseBean = GsonUtil.INSTANCE.getGson().fromJson(value, type);
    }

    @Override
    protected String getPath() {
        return "/interaction/feedback/feedback";
    }
}
