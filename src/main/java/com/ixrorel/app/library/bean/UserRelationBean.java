package com.ixrorel.app.library.bean;

import com.google.gson.annotations.JsonAdapter;

/**
 * 关注关系: 0 无关系, 1 已关注, 2 被关注, 3 相互关注
 */
@JsonAdapter(UserRelationJson.class)
public class UserRelationBean {

    private int relation;

    public UserRelationBean() {
    }

    public UserRelationBean(int relation) {
        this.relation = relation;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    /**
     * 1 and 3 mean the current user follows the other one.
     */
    public boolean isFollowed() {
        return relation == 1 || relation == 3;
    }

    // 0 -> 1, 2 -> 3
    public void doFollow() {
        if (relation == 0 || relation == 2) {
            relation++;
        }
    }

    // 1 -> 0, 3 -> 2
    public void doCancelFollow() {
        if (relation == 1 || relation == 3) {
            relation--;
        }
    }
}
