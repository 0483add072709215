package com.lanvavel.student.klass.ai.util;

import java.util.Arrays;
import java.util.List;

public class NoteUtil {


    /**
     * Ordered from B down to C, so a name's index is its semitone distance below B within one
     * octave.
     */
    static List<String> note = Arrays.asList("B", "A#", "A", "G#", "G", "F#", "F", "E", "D#", "D", "C#", "C");

    public static int getNoteLineNumberByName(String str){

        int num = 0;
        String str2 = str.replace("#", "").replace("b", "").replaceAll(" ", "");
        if (str2.length()==2){
            String str3 = str.contains("#") || str.contains("b") == true? str.replaceAll(" ", "").substring(0, 2):str.replaceAll(" ", "").substring(0, 1);
            int j = Integer.valueOf(str2.substring(1));
            // Worked example: "C4" gives 2+(7-4)*12+11 = 49. A flat takes its letter's index plus
            // one, so "Bb4" lands on the same line as "A#4".
            num =  j==8? 1:(2+(7-j)*12 + (str3.endsWith("b")? note.indexOf(str3.substring(0, 1)) + 1 : note.indexOf(str3)));
        }else {
            // A name without an octave digit is looked up as typed, so "B" gives 86.
            num = note.indexOf(str) + 86;
        }
        return num;
    }

    public static String getNoteByLine(int i){
        String str = "";
        if (i>=86){
            switch (i){
                case 86:
                    str = "B";
                    break;
                case 87:
                    str = "A#";
                    break;
                case 88:
                    str = "A";
                    break;
            }

        }else {
            if (i==1){
                str = "C8";
            }else {
                // Inverse for sharp names: 49 gives j=3 and z=11, so the result is "C4".
                int j = (i-2)/12;
                int z = (i-2)%12;
                str =note.get(z) + (7 - j);
            }

        }

        return str;
    }

}
