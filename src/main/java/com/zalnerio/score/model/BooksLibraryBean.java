/*
 * Holds one section of a books-library response as Gson fills it from the JSON keys named in the
 * annotations, plus two lists converted from its raw rows. getBookList and getUploadList each
 * build their list from list on the first call and return that cached list on every later call.
 * Changes made to list after that first call therefore never show up in either result.
 */
package com.zalnerio.score.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BooksLibraryBean implements Serializable {

    /**
     * Both lists stay null until their getter first runs.
     */
    private ArrayList<BookBean> bookList;
    private ArrayList<ScoreDetailBean> uploadList;


    @SerializedName("list")
    ArrayList<BookScoreBean> list;


    @SerializedName("total")
    Integer total;

    @SerializedName("title")
    String title;

    @SerializedName("type")
    String type;


    public ArrayList<BookBean> getBookList() {
        if (bookList == null) {
            bookList = new ArrayList<>();
            // The list field must be non-null here; the loop cannot run over a null list.
            for (BookScoreBean bean : list) {
                bookList.add(new BookBean(bean.id, bean.name, bean.author, bean.cover));
            }
        }

        return bookList;
    }

    public ArrayList<ScoreDetailBean> getUploadList() {
        if (uploadList == null) {
            uploadList = new ArrayList<>();
            for (BookScoreBean bean : list) {
                // The id string is parsed as a whole number, so a non-numeric id throws
                // NumberFormatException. The last argument is always 0 for every row.
                uploadList.add(new ScoreDetailBean(Integer.valueOf(bean.id),
                        bean.bookId,
                        bean.studentId,
                        bean.name,
                        bean.bookName, bean.image, bean.canChoose, 0));
            }
        }

        return uploadList;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public static class BookScoreBean implements Serializable {
        @SerializedName("id")
        String id;

        @SerializedName("book_id")
        String bookId;

        @SerializedName("student_id")
        String studentId;

        @SerializedName("name")
        String name;

        @SerializedName("book_name")
        String bookName;

        @SerializedName("description")
        String description;

        @SerializedName("author")
        String author;

        @SerializedName("image")
        String image;

        @SerializedName("can_choose")
        Boolean canChoose;

        @SerializedName("cover")
        String cover;
    }
}
