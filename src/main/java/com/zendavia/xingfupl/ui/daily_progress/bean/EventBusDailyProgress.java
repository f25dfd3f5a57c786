package com.zendavia.xingfupl.ui.daily_progress.bean;

/**
 * EventBus message from the feed adapters to ActivityDailyProgress. type is "Attention" (follow) or
 * "Praise" (like); position is the post's index in the list; id is the post's id (set by a like);
 * operation tells the new state.
 */
public class EventBusDailyProgress {

    private String type;
    private int position;
    private int id;
    private boolean operation;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOperation() {
        return operation;
    }

    public void setOperation(boolean operation) {
        this.operation = operation;
    }
}
