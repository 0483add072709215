/*
 * Shared string keys for app click tracking: the click event name, plus property keys for the
 * screen, its title and details of the clicked element.
 */
package com.lanvavel.student.aop.util;

public class AopConstants {

    public static final String SCREEN_NAME = "$screen_name";// Activity 的完整类名（包括包名）
    public static final String TITLE = "$title";            //Activity 的 title（页面名）
    public static final String APP_CLICK_EVENT_NAME = "$AppClick"; //事件名称
    public static final String ELEMENT_POSITION = "$element_position";       //同级 view 的位置，从0开始
    public static final String ELEMENT_TYPE = "$element_type";      //控件类型
    /**
     * Keys for the clicked element's text content and its id.
     */
    public static final String ELEMENT_CONTENT = "$element_content";
    public static final String ELEMENT_ID = "$element_id";
}
