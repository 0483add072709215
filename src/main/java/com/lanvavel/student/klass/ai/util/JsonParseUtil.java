/*
 * Parses a score layout JSON stream into a ScoreModel in one pass over its measures array. Each
 * measure becomes a SectionModel with its bounding box and slots, and each slot's note and hand
 * pairs are also flattened into a NoteParamBean list. A drop in section x starts a new line, and a
 * rise in page_id closes the current page with its sections, lines, min and max bounds and slot
 * count. A parse failure is printed instead of thrown, and the model is still returned.
 */
package com.lanvavel.student.klass.ai.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvavel.student.klass.ai.model.LineModel;
import com.lanvavel.student.klass.ai.model.PageModel;
import com.lanvavel.student.klass.ai.model.ScoreModel;
import com.lanvavel.student.klass.ai.model.SectionModel;
import com.lanvavel.student.klass.ai.model.SlotsModel;
import com.lanvavel.student.klass.ai.model.SlotsNoteModel;
import com.lanvavel.student.klass.room.bean.NoteParamBean;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseUtil {


    public static ScoreModel parseScoreModel(InputStream content) {
        Gson gson = new Gson();
        ScoreModel scoreModel = new ScoreModel();
        List<PageModel> pageModelList = new ArrayList<>();
        List<SectionModel> sectionModelList = new ArrayList<>();
        List<SlotsModel> slotsModelList = new ArrayList<>();
        List<NoteParamBean> noteParamBeanList = new ArrayList<>();
        String result = "";
        try {
            // Reads the whole stream into one string, dropping line breaks, then strips every
            // space, including spaces inside string values, before org.json parses it.
            InputStreamReader inputReader = new InputStreamReader(content);
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
            result = result.replaceAll(" ", "");
            JSONObject jsonObject = new JSONObject(result);
            // Gson parses measures as a generic Object, which for a JSON array comes back as a
            // List. Each element is turned back into a string and re-parsed with org.json. Gson
            // stores JSON numbers as doubles, so coordinates go through
            // Double.valueOf(...).intValue(): "152.0" becomes 152, and 152.7 is truncated to 152.
            List measures;
            if (jsonObject.has("measures")) {
                measures = gson.fromJson(jsonObject.getString("measures"), new TypeToken<Object>() {
                }.getType());

                // x, y, ex and ey of each section on the current page, used for that page's min
                // and max bounds; a coordinate missing from a section is simply not added.
                ArrayList<Integer> listX = new ArrayList<>();
                ArrayList<Integer> listY = new ArrayList<>();
                ArrayList<Integer> listEx = new ArrayList<>();
                ArrayList<Integer> listEy = new ArrayList<>();


                // lineList is the line being built, templateList holds the sections of the current
                // page, and lineModelList holds the finished lines of that page.
                List<SectionModel> lineList = new ArrayList<>();
                List<SectionModel> templateList = new ArrayList<>();
                List<LineModel> lineModelList = new ArrayList<>();
                // x of the previous section in the line. A section whose x does not exceed it
                // starts a new line: x values 100, 300, 500, 100 put the first three in one line
                // and start the next with the fourth.
                int lastline_x = 0;

                // slot_size counts slots since the current page began, including the current
                // measure; lastSlotSize is the current measure's count. Two page-1 measures of 4
                // slots and a page-2 measure of 3 give 11 at the break, so page 1 gets 11 - 3 = 8
                // and slot_size restarts at 3.
                int slot_size = 0;
                int lastSlotSize = 0;

                // Page ids are expected to be positive: if the first page_id is 0, no PageModel is
                // created and the final step throws.
                int lastpageindex = 0;
                PageModel pageModel = null;
                for (int i = 0; i < measures.size(); i++) {
                    SectionModel sectionModel = new SectionModel();
                    // With a single measure nothing is parsed; that one blank SectionModel goes
                    // only into sectionModelList and no page is built.
                    if (measures.size() > 1) {
                        JSONObject itemJson = new JSONObject(measures.get(i).toString());
                        if (itemJson.has("section")) {
                            JSONObject SectionJson = itemJson.getJSONObject("section");
                            if (SectionJson.has("ex")) {
                                sectionModel.seteX(Double.valueOf(SectionJson.getString("ex")).intValue());
                                listEx.add(Double.valueOf(SectionJson.getString("ex")).intValue());
                            }
                            if (SectionJson.has("ey")) {
                                sectionModel.seteY(Double.valueOf(SectionJson.getString("ey")).intValue());
                                listEy.add(Double.valueOf(SectionJson.getString("ey")).intValue());
                            }
                            if (SectionJson.has("x")) {
                                sectionModel.setX(Double.valueOf(SectionJson.getString("x")).intValue());
                                listX.add(Double.valueOf(SectionJson.getString("x")).intValue());
                            }
                            if (SectionJson.has("y")) {
                                sectionModel.setY(Double.valueOf(SectionJson.getString("y")).intValue());
                                listY.add(Double.valueOf(SectionJson.getString("y")).intValue());
                            }

                            // Lines are grouped before the page check below, so the measure that
                            // opens a new page is still compared with the previous page's last x.
                            if (sectionModel.getX() > lastline_x) {
                                lineList.add(sectionModel);

                                lastline_x = sectionModel.getX();
                                // On the last measure the open line is closed here, because no
                                // later measure will close it.
                                if (i == measures.size() - 1) {
                                    List<SectionModel> newsectionModels = new ArrayList<>(lineList);
                                    LineModel lineModel = new LineModel();
                                    lineModel.setSectionModelList(newsectionModels);
                                    lineModelList.add(lineModel);
                                }
                            } else {
                                // A copy is stored because lineList is cleared and reused for the
                                // next line.
                                List<SectionModel> newsectionModels = new ArrayList<>(lineList);
                                LineModel lineModel = new LineModel();
                                lineModel.setSectionModelList(newsectionModels);
                                //更新lastX
                                lastline_x = sectionModel.getX();
                                lineList.clear();
                                lineList.add(sectionModel);
                                lineModelList.add(lineModel);
                                if (i == measures.size() - 1) {
                                    LineModel lastLineModel = new LineModel();
                                    lastLineModel.setSectionModelList(new ArrayList<>(lineList));
                                    lineModelList.add(lastLineModel);
                                }
                            }

                        }

                        // Reset for each measure, so a measure without slots adds zero to the
                        // page-break arithmetic.
                        lastSlotSize = 0;
                        if (itemJson.has("slots")) {
                            List<SlotsModel> slotsModelList1 = new ArrayList<>();
                            List jsonArray = gson.fromJson(itemJson.getString("slots"), new TypeToken<Object>() {
                            }.getType());
                            slot_size += jsonArray.size();
                            lastSlotSize = jsonArray.size();
                            for (int j = 0; j < jsonArray.size(); j++) {
                                SlotsModel slotsModel = new SlotsModel();
                                // page_id is read outside the inner try, so a measure that has
                                // slots but no page_id aborts the whole parse.
                                slotsModel.setPageIndex(itemJson.getInt("page_id"));
                                slotsModel.setSectionIndex(i);
                                // A slot whose JSON fails to parse is still added, with its page
                                // and section indexes and any fields set before the failure.
                                try {
                                    JSONObject slotsJson = new JSONObject(jsonArray.get(j).toString().replaceAll("/", ".").replace("#", "_"));
                                    if (slotsJson.has("start_x")) {
                                        slotsModel.setStart_x(slotsJson.getInt("start_x"));
                                    }
                                    if (slotsJson.has("top_y")) {
                                        slotsModel.setTop_y(slotsJson.getInt("top_y"));
                                    }
                                    if (slotsJson.has("end_x")) {
                                        slotsModel.setEnd_x(slotsJson.getInt("end_x"));
                                    }
                                    if (slotsJson.has("bottom_y")) {
                                        slotsModel.setBottom_y(slotsJson.getInt("bottom_y"));
                                    }

                                    // The section keeps the notestime of the last of its slots
                                    // that has one.
                                    if (slotsJson.has("notestime")) {
                                        slotsModel.setNotestime(slotsJson.getString("notestime"));
                                        sectionModel.setNotestime(slotsJson.getString("notestime"));
                                    }
                                    if (slotsJson.has("notes")) {
                                        List<SlotsNoteModel> notesModelList = new ArrayList<>();
                                        // notes holds [note, hand] pairs. With notestime 0.5,
                                        // [[60,1],[64,2]] yields NoteParamBeans built from (60, 1,
                                        // 0.5, 0) and (64, 2, 0.5, 0). Beans are added as they are
                                        // read, so a slot that fails midway keeps the ones already
                                        // added.
                                        JSONArray notesjsonArray = new JSONArray(slotsJson.getString("notes"));
                                        for (int k = 0; k < notesjsonArray.length(); k++) {
                                            JSONArray notePramJson = (JSONArray) notesjsonArray.get(k);
                                            NoteParamBean noteParamBean = new NoteParamBean(Integer.parseInt(notePramJson.get(0).toString()), Integer.parseInt(notePramJson.get(1).toString()), slotsJson.getDouble("notestime"), 0);
                                            noteParamBeanList.add(noteParamBean);
                                            SlotsNoteModel slotsNoteModel = new SlotsNoteModel();
                                            slotsNoteModel.setNote(Integer.parseInt(notePramJson.get(0).toString()));
                                            slotsNoteModel.setHand(Integer.parseInt(notePramJson.get(1).toString()));
                                            notesModelList.add(slotsNoteModel);
                                        }
                                        slotsModel.setNotes(notesModelList);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                slotsModelList1.add(slotsModel);
                            }
                            sectionModel.setSlotsModelList(slotsModelList1);
                            slotsModelList.addAll(slotsModelList1);
                        }

                        // 如果当前小节页码比上一个小节页码大，则代表有新页的产生
                        if (lastpageindex < itemJson.getInt("page_id")) {
                            // Finishes the previous page with copies of its sections and lines,
                            // its bounds, and a slot count that leaves out the current measure's
                            // slots; the first page opened has no previous page.
                            if (lastpageindex != 0 && pageModel != null) {
                                List<SectionModel> newsectionModels = new ArrayList<>();
                                newsectionModels.addAll(templateList);
                                pageModel.setSectionModelList(newsectionModels);

                                pageModel.setMinSectionsX(Collections.min(listX));
                                pageModel.setMaxSectionsX(Collections.max(listEx));
                                pageModel.setMinSectionsY(Collections.min(listY));
                                pageModel.setMaxSectionsY(Collections.max(listEy));
                                pageModel.setSize(slot_size - lastSlotSize);
                                List<LineModel> newLineModelList = new ArrayList<>();
                                newLineModelList.addAll(lineModelList);
                                pageModel.setLineModelList(newLineModelList);
                                pageModelList.add(pageModel);
                                slot_size = lastSlotSize;
                            }
                            pageModel = new PageModel();
                            // Width and height come from the top-level page_width and page_height,
                            // so every page gets the same strings.
                            if (jsonObject.has("page_width")) {
                                pageModel.setWidth(jsonObject.getString("page_width"));
                            }
                            if (jsonObject.has("page_height")) {
                                pageModel.setHeight(jsonObject.getString("page_height"));
                            }


                            pageModel.setIndex(itemJson.getInt("page_id"));
                            // Each bounds list is cut to its last entry, the current measure's
                            // value, which seeds the new page's bounds; an empty list here throws
                            // and aborts the parse.
                            int lastxzuobiao = listX.get(listX.size() - 1);
                            listX.clear();
                            listX.add(lastxzuobiao);

                            int lastyzuobiao = listY.get(listY.size() - 1);
                            listY.clear();
                            listY.add(lastyzuobiao);

                            int lastexbiao = listEx.get(listEx.size() - 1);
                            listEx.clear();
                            listEx.add(lastexbiao);

                            int lasteybiao = listEy.get(listEy.size() - 1);
                            listEy.clear();
                            listEy.add(lasteybiao);

                            lineModelList.clear();
                            templateList.clear();

                            lastpageindex = itemJson.getInt("page_id");

                            // Reset so the next measure on this page joins the line that holds the
                            // current measure.
                            lastline_x = 0;
                        }


                        // The final page takes templateList and lineModelList themselves rather
                        // than copies, so the add below still places the last measure's section on
                        // this page.
                        if (i == measures.size() - 1) {
                            pageModel.setMinSectionsX(Collections.min(listX));
                            pageModel.setMaxSectionsX(Collections.max(listEx));
                            pageModel.setMinSectionsY(Collections.min(listY));
                            pageModel.setMaxSectionsY(Collections.max(listEy));

                            pageModel.setSectionModelList(templateList);
                            pageModel.setLineModelList(lineModelList);
                            pageModel.setSize(slot_size);
                            pageModelList.add(pageModel);
                        }

                        // Added after the page check, so a measure that opens a page belongs to
                        // the new page.
                        templateList.add(sectionModel);
                    }
                    // sectionModelList gets every measure in order, across all pages.
                    sectionModelList.add(sectionModel);
                }
            }
            // Reached only when parsing succeeds; after any exception none of these setters run,
            // and the returned model gets no lists from this call.
            scoreModel.setPageModelList(pageModelList);
            scoreModel.setSectionModelList(sectionModelList);
            scoreModel.setSlotsModelList(slotsModelList);
            scoreModel.setNoteParamBeanList(noteParamBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scoreModel;
    }

}
