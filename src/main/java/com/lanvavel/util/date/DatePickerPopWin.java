/*
 * Builds its whole layout in code: a row with cancel at the left and confirm at the right, above
 * three equal-width wheels for year, month and day. The Builder gathers the button text size, the
 * year range and a starting date, and the constructor sets the wheels from them. Changing the year
 * or the month recomputes the day wheel's range. Confirm reads the three wheels, calls the
 * listener if there is one, and dismisses.
 */
package com.lanvavel.util.date;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvavel.student.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A pop-up at the bottom of the screen to pick a date with year, month and day wheels. Confirm
 * hands the date to the listener, also as "yyyy-MM-dd"; cancel only closes it.
 */
public class DatePickerPopWin extends PopupWindow {
    private final OnDatePickedListener listener;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    private DatePickerPopWin(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, R.string.no_confirm, builder.btnTextSize, density);
        TextView confirm = button(context, R.string.yes_confirm, builder.btnTextSize, density);
        View space = new View(context);
        buttons.addView(cancel);
        // The zero-width spacer with weight 1 takes all the spare width, pushing confirm to the
        // right end.
        buttons.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        buttons.addView(confirm);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            // Keeps the wheel's text field from taking focus, so tapping it does not open the soft
            // keyboard.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Width 0 with weight 1 splits the row into three equal wheels.
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The chosen date ("yyyy-MM-dd") is shown first; without one, today.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (!TextUtils.isEmpty(builder.dateChose)) {
            // Only a string with exactly three dash-separated parts is used; anything else keeps
            // today. A part that is not a number makes parseInt throw NumberFormatException out of
            // build().
            String[] parts = builder.dateChose.split("-");
            if (parts.length == 3) {
                year = Integer.parseInt(parts[0].trim());
                month = Integer.parseInt(parts[1].trim());
                day = Integer.parseInt(parts[2].trim());
            }
        }
        yearPicker.setMinValue(builder.minYear);
        yearPicker.setMaxValue(builder.maxYear);
        // The year is clamped into minYear..maxYear, and it is set before updateDays because it
        // decides the day range.
        yearPicker.setValue(Math.max(builder.minYear, Math.min(builder.maxYear, year)));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);
        dayPicker.setMinValue(1);
        // Must run after the year and month are set, since it reads them, and before the day is
        // set, so the day can be cut to the month's length: "2023-02-30" opens on 28 February
        // 2023.
        updateDays();
        dayPicker.setValue(Math.min(day, dayPicker.getMaxValue()));
        NumberPicker.OnValueChangeListener daysFollow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        // Only the year and the month affect how many days there are; setMaxValue pulls a current
        // day above the new maximum down, so 31 March becomes 30 when the month switches to April.
        yearPicker.setOnValueChangedListener(daysFollow);
        monthPicker.setOnValueChangedListener(daysFollow);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int y = yearPicker.getValue();
                int m = monthPicker.getValue();
                int d = dayPicker.getValue();
                if (listener != null) {
                    // Locale.US keeps ASCII digits whatever the device language; 2024, 3, 5 gives
                    // "2024-03-05".
                    listener.onDatePickCompleted(y, m, d, String.format(Locale.US, "%04d-%02d-%02d", y, m, d));
                }
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the pop-up receives back presses; outside touches together with the
        // background drawable let a tap outside close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static TextView button(Context context, int textRes, int textSize, float density) {
        TextView button = new TextView(context);
        button.setText(textRes);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        button.setTextColor(0xFFF8542E);
        // 16 dp horizontally and 8 dp vertically; at density 3 that is 48 and 24 px.
        int pad = (int) (16 * density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        return button;
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so only the year, the month (Calendar counts months from 0,
        // hence minus 1) and day 1 are set; getActualMaximum then gives 28 to 31, e.g. 29 for
        // February 2024.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Shows the picker at the bottom of the activity's window. */
    public void showPopWin(Activity activity) {
        // Anchored to the decor view, so it sits at the bottom of the window across its full
        // width.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private int btnTextSize = 16;
        private int minYear = 1900;
        /**
         * Defaults to the year after the one in which the Builder is created.
         */
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        private String dateChose;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text size (sp) of the confirm and cancel buttons. */
        public Builder btnTextSize(int textSize) {
            this.btnTextSize = textSize;
            return this;
        }

        /** Text size (sp) of the wheels; the platform wheels used here keep their own size. */
        public Builder viewTextSize(int textSize) {
            return this;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /** The date shown first, as "yyyy-MM-dd". */
        public Builder dateChose(String dateChose) {
            this.dateChose = dateChose;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }

    public interface OnDatePickedListener {
        /** month is 1 to 12; dateText is "yyyy-MM-dd". */
        void onDatePickCompleted(int year, int month, int day, String dateText);
    }
}
