package com.quarovia.ipsmap.navigation;

import com.fenrovia.engine.MapController;

import java.util.ArrayList;
import java.util.List;

/**
 * One instruction of a route: a turn, a change of floor or the arrival, at a point of the route.
 * Each instruction is spoken up to three times: a preview while it is still ahead, an approach
 * prompt close to it, and a transfer prompt for a change of floor.
 */
public class MarkerItem {

    public static final int PROMPT_PREVIEW = 0;
    public static final int PROMPT_APPROACH = 1;
    public static final int PROMPT_TRANSFER = 2;

    public static final int STATUS_WAITING = 0;
    public static final int STATUS_PLAYED = 1;
    public static final int STATUS_NOT_PLAYED = 2;

    public static final int ACTION_STRAIGHT = 0;
    public static final int ACTION_LEFT = 1;
    public static final int ACTION_RIGHT = 2;
    public static final int ACTION_LEFT_BACK = 3;
    public static final int ACTION_RIGHT_BACK = 4;
    public static final int ACTION_ROUND = 5;
    public static final int ACTION_UPSTAIRS = 6;
    public static final int ACTION_DOWNSTAIRS = 7;
    public static final int ACTION_ARRIVE = 10;

    private final MapController.RoutePoint point;
    private final int index;
    private final int action;
    private final String description;
    private final List<Prompt> prompts = new ArrayList<>();
    private int promptType = PROMPT_PREVIEW;
    private boolean reached;
    private double distance;

    MarkerItem(MapController.RoutePoint point, int index, int action, String description) {
        this.point = point;
        this.index = index;
        this.action = action;
        this.description = description;
        prompts.add(new Prompt());
        prompts.add(new Prompt());
        prompts.add(new Prompt());
    }

    public MapController.RoutePoint getPoint() {
        return point;
    }

    int getIndex() {
        return index;
    }

    public int getAction() {
        return action;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The prompts by prompt type.
     */
    public List<Prompt> getPrompts() {
        return prompts;
    }

    public int getPromptType() {
        return promptType;
    }

    void setPromptType(int promptType) {
        this.promptType = promptType;
    }

    public boolean isReached() {
        return reached;
    }

    void setReached(boolean reached) {
        this.reached = reached;
    }

    /**
     * Meters from the user to the point, at the last update.
     */
    public double getDistance() {
        return distance;
    }

    void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * What is spoken: the distance while the point is ahead, then the instruction.
     */
    public String getSpeechText() {
        if (reached || promptType == PROMPT_TRANSFER || distance < 1) {
            return description;
        }
        return (int) distance + "m " + description;
    }

    @Override
    public String toString() {
        return "MarkerItem{" + description + ", action=" + action + ", prompt=" + promptType + ", reached=" + reached
                + ", distance=" + (int) distance + "}";
    }

    /**
     * Whether a prompt has been spoken.
     */
    public static class Prompt {
        private int status = STATUS_WAITING;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
