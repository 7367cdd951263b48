package com.velvirix.park.model;

/**
 * One question of the question park, stored with LitePal. state is 1 once its answer was shown.
 */
public class BrainsModel {
    public long id;
    public String content;
    public String answer;
    public int state;
}
