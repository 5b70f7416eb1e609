package com.ixrorel.app.bean;

import com.ixrorel.app.library.bean.CoverBean;
import com.google.gson.annotations.SerializedName;

/**
 * 消息
 */
public class MessageBean {

    @SerializedName("title")
    private String title;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("author")
    private AuthorBean author;
    @SerializedName("content")
    private ContentBean content;

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class AuthorBean {
        @SerializedName("displayId")
        private String displayId;
        @SerializedName("displayName")
        private String displayName;
        @SerializedName("avatar")
        private CoverBean avatar;
        @SerializedName("level")
        private int level;

        public String getDisplayId() {
            return displayId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public CoverBean getAvatar() {
            return avatar;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class ContentBean {
        /**
         * ContentTextBean 数组的 JSON
         */
        @SerializedName("text")
        private String text;
        private ContentTextBean contentTextBean;

        public String getText() {
            return text;
        }

        public ContentTextBean getContentTextBean() {
            return contentTextBean;
        }

        public void setContentTextBean(ContentTextBean contentTextBean) {
            this.contentTextBean = contentTextBean;
        }
    }

    public static class ContentTextBean {
        @SerializedName("text")
        private String text;
        @SerializedName("jumpUrl")
        private String jumpUrl;

        public String getText() {
            return text;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
