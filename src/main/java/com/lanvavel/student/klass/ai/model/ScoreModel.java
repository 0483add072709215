/*
 * Holds a parsed score as plain mutable state: width and height as strings, the pages and
 * sections, one flat list of slots covering every page in order, and note parameters.
 * ScoreFragment reads pageModelList and slotsModelList from it and finds a page's slots by summing
 * the sizes of the pages before it.
 */
package com.lanvavel.student.klass.ai.model;

import com.lanvavel.student.klass.room.bean.NoteParamBean;

import java.util.List;

public class ScoreModel {
    private String page_width;
    private String page_height;
    /**
     * ScoreFragment treats the size of this list as the page count, both for clamping page flips
     * and for choosing which prev/next buttons to show.
     */
    private List<PageModel> pageModelList;
    private List<SectionModel> sectionModelList;
    /**
     * Holds the slots of all pages in one list, so an index into it is global rather than per
     * page, and callers add the slot counts of earlier pages to reach a given page.
     */
    private List<SlotsModel> slotsModelList;
    private List<NoteParamBean> noteParamBeanList;

    public String getPage_width() {
        return page_width;
    }

    public void setPage_width(String page_width) {
        this.page_width = page_width;
    }

    public String getPage_height() {
        return page_height;
    }

    public void setPage_height(String page_height) {
        this.page_height = page_height;
    }

    public List<PageModel> getPageModelList() {
        return pageModelList;
    }

    public void setPageModelList(List<PageModel> pageModelList) {
        this.pageModelList = pageModelList;
    }

    public List<SectionModel> getSectionModelList() {
        return sectionModelList;
    }

    public void setSectionModelList(List<SectionModel> sectionModelList) {
        this.sectionModelList = sectionModelList;
    }

    public List<SlotsModel> getSlotsModelList() {
        return slotsModelList;
    }

    public void setSlotsModelList(List<SlotsModel> slotsModelList) {
        this.slotsModelList = slotsModelList;
    }

    public List<NoteParamBean> getNoteParamBeanList() {
        return noteParamBeanList;
    }

    public void setNoteParamBeanList(List<NoteParamBean> noteParamBeanList) {
        this.noteParamBeanList = noteParamBeanList;
    }

    @Override
    public String toString() {
        return "ScoreModel{" +
                "page_width='" + page_width + '\'' +
                ", page_height='" + page_height + '\'' +
                ", pageModelList=" + pageModelList +
                ", slotsModelList=" + slotsModelList +
                ", noteParamBeanList=" + noteParamBeanList +
                '}';
    }
}
