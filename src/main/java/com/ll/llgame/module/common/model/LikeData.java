package com.ll.llgame.module.common.model;

/** What a like button likes: the kind of target, its id and its like count. */
public class LikeData {
    private final int type;
    private long targetId;
    private int likeCount;

    /** type: the kind of target (11101: a game comment). */
    public LikeData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
