package com.lanvavel.student.klass.ai.model;

import java.util.List;

/**
 * One line of a score page: the measures that stand side by side on it.
 */
public class LineModel {
    private List<SectionModel> sectionModelList;

    public List<SectionModel> getSectionModelList() {
        return sectionModelList;
    }

    public void setSectionModelList(List<SectionModel> sectionModelList) {
        this.sectionModelList = sectionModelList;
    }
}
