/*
 * Serializable data holder for one record's title, content, remark, status, type, author, creation
 * time and URL, with every field public and nullable.
 */
package app.model;

import java.io.Serializable;

public class ChatRecord implements Serializable {
    public String title;
    public String content;
    public String remark;
    public Integer status;
    public Integer type;
    public String author;
    public Long createTime;
    public String url;
}
