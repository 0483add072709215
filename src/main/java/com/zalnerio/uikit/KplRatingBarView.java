/*
 * A five-star rating widget: it inflates one of four layouts, wires each star image to set a
 * rating, and keeps a current star count. setRatingIndex is the path for both taps and code: it
 * notifies the optional listener, then redraws all five stars and the tip text. The current count,
 * the tip-text set chosen by type, and the stars' clickable state are shared between the setters.
 * Title and tip text can also be set directly, and a family of setters picks tip text from fixed
 * arrays by index.
 */
package com.zalnerio.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnerio.common.R;

/**
 * The two-argument constructor does all setup. Taps are handled by the per-star listeners built
 * there, not by the onClick method below.
 */
public class KplRatingBarView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private OnStarIndexListener yourStarListener;
    private ImageView iv_1, iv_2, iv_3, iv_4, iv_5;
    private TextView tipsText, titleText;
    /**
     * Five tip-text tables, one per setRatingTipsIndex variant, each indexed 0 to 5. Slot 0 is
     * empty and slots 1 to 4 are shared. Only slot 5 differs between the tables.
     */
    private String[] rankTips0 = new String[]{"", "继续努力", "继续加油", "再接再厉", "精益求精", "指尖精灵"};
    private String[] rankTips1 = new String[]{"", "继续努力", "继续加油", "再接再厉", "精益求精", "熟练能手"};
    private String[] rankTips2 = new String[]{"", "继续努力", "继续加油", "再接再厉", "精益求精", "节奏大师"};
    private String[] rankTips3 = new String[]{"", "继续努力", "继续加油", "再接再厉", "精益求精", "识谱达人"};
    private String[] rankTips4 = new String[]{"", "继续努力", "继续加油", "再接再厉", "精益求精", "勤学标兵"};
    /**
     * Last rating applied, 0 to 5, returned by getRatingIndex. It starts at 0, meaning nothing has
     * been chosen yet.
     */
    private int currentNum = 0;
    private int type = 1;   //为1时使用一套提示文字，其他值使用另一套

    public KplRatingBarView(Context context) {
        this(context, null);
    }

    public KplRatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KplRatingBarView);
        // The orientation attribute selects the layout: "vertical", "center" or "hor_no_title". A
        // missing or unknown value falls through to the default horizontal layout with a title.
        String orientation = typedArray.getString(R.styleable.KplRatingBarView_orientation);
        if (orientation != null && orientation.equals("vertical")) {
            LayoutInflater.from(context).inflate(R.layout.kpl_rating_bar_ver, this);
        } else if (orientation != null && orientation.equals("center")) {
            LayoutInflater.from(context).inflate(R.layout.kpl_rating_bar_center, this);
        } else if (orientation != null && orientation.equals("hor_no_title")) {
            LayoutInflater.from(context).inflate(R.layout.kpl_rating_bar_hor_notitle, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.kpl_rating_bar_hor, this);
        }
        // Every layout must contain tips_text, title_text and iv_1 to iv_5. findViewById returns
        // null for a missing id, and the setOnClickListener calls below would then throw.
        tipsText = (TextView) findViewById(R.id.tips_text);
        titleText = (TextView) findViewById(R.id.title_text);
        iv_1 = (ImageView) findViewById(R.id.iv_1);
        // Each star's tap sets the rating to that star's position, 1 to 5. Registering a click
        // listener also makes the image clickable, which setOffClickable later turns off.
        iv_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatingIndex(1);
            }
        });
        iv_2 = (ImageView) findViewById(R.id.iv_2);
        iv_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatingIndex(2);
            }
        });
        iv_3 = (ImageView) findViewById(R.id.iv_3);
        iv_3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatingIndex(3);
            }
        });
        iv_4 = (ImageView) findViewById(R.id.iv_4);
        iv_4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatingIndex(4);
            }
        });
        iv_5 = (ImageView) findViewById(R.id.iv_5);
        iv_5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatingIndex(5);
            }
        });
        typedArray.recycle();
    }

    public KplRatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This listener does nothing. The stars use their own anonymous listeners from the constructor
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    //设置星级并更新星星图片和提示文字
    public void setRatingIndex(int index) {
        // The listener hears the raw index before any check. That includes values outside 0 to 5,
        // which the switch then ignores, and a 0 that the clickable guard below blocks.
        if (yourStarListener != null) {
            yourStarListener.getStarIndex(index);
        }

        // Stars up to the index get the drawable matching that index and the rest get star_0. For
        // example, index 3 sets iv_1 to iv_3 to star_3, sets iv_4 and iv_5 to star_0, and stores 3
        // in currentNum.
        switch (index) {
            case 0:
                // A reset to 0 happens only while the stars are clickable. After setOffClickable,
                // index 0 leaves the stars, the text and currentNum as they were.
                if (iv_1.isClickable()) {
                    currentNum = 0;
                    iv_1.setImageResource(R.drawable.kpl_rating_star_0);
                    iv_2.setImageResource(R.drawable.kpl_rating_star_0);
                    iv_3.setImageResource(R.drawable.kpl_rating_star_0);
                    iv_4.setImageResource(R.drawable.kpl_rating_star_0);
                    iv_5.setImageResource(R.drawable.kpl_rating_star_0);
                    tipsText.setText("请选择");
                }
                break;

            case 1:
                currentNum = 1;
                iv_1.setImageResource(R.drawable.kpl_rating_star_1);
                iv_2.setImageResource(R.drawable.kpl_rating_star_0);
                iv_3.setImageResource(R.drawable.kpl_rating_star_0);
                iv_4.setImageResource(R.drawable.kpl_rating_star_0);
                iv_5.setImageResource(R.drawable.kpl_rating_star_0);
                // Cases 1 to 5 each choose between two tip texts by type. Type 1 selects the first
                // wording and any other value selects the second.
                if (type == 1) {
                    tipsText.setText("需要努力");
                } else {
                    tipsText.setText("差评");
                }
                break;
            case 2:
                currentNum = 2;
                iv_1.setImageResource(R.drawable.kpl_rating_star_2);
                iv_2.setImageResource(R.drawable.kpl_rating_star_2);
                iv_3.setImageResource(R.drawable.kpl_rating_star_0);
                iv_4.setImageResource(R.drawable.kpl_rating_star_0);
                iv_5.setImageResource(R.drawable.kpl_rating_star_0);
                if (type == 1) {
                    tipsText.setText("继续加油");
                } else {
                    tipsText.setText("一般");
                }
                break;
            case 3:
                currentNum = 3;
                iv_1.setImageResource(R.drawable.kpl_rating_star_3);
                iv_2.setImageResource(R.drawable.kpl_rating_star_3);
                iv_3.setImageResource(R.drawable.kpl_rating_star_3);
                iv_4.setImageResource(R.drawable.kpl_rating_star_0);
                iv_5.setImageResource(R.drawable.kpl_rating_star_0);
                if (type == 1) {
                    tipsText.setText("不错哦");
                } else {
                    tipsText.setText("还不错");
                }
                break;
            case 4:
                currentNum = 4;
                iv_1.setImageResource(R.drawable.kpl_rating_star_4);
                iv_2.setImageResource(R.drawable.kpl_rating_star_4);
                iv_3.setImageResource(R.drawable.kpl_rating_star_4);
                iv_4.setImageResource(R.drawable.kpl_rating_star_4);
                iv_5.setImageResource(R.drawable.kpl_rating_star_0);
                if (type == 1) {
                    tipsText.setText("很棒");
                } else {
                    tipsText.setText("满意");
                }
                break;
            case 5:
                currentNum = 5;
                iv_1.setImageResource(R.drawable.kpl_rating_star_5);
                iv_2.setImageResource(R.drawable.kpl_rating_star_5);
                iv_3.setImageResource(R.drawable.kpl_rating_star_5);
                iv_4.setImageResource(R.drawable.kpl_rating_star_5);
                iv_5.setImageResource(R.drawable.kpl_rating_star_5);
                if (type == 1) {
                    tipsText.setText("非常棒");
                } else {
                    tipsText.setText("非常好");
                }
                break;
            default:
                break;
        }
    }


    //默认选中5颗星形
    public void selectAllStarDefault() {
        // Fills all five stars and sets currentNum to 5, but does not notify the listener. The tip
        // is always the type-1 text, whatever type is set.
        currentNum = 5;
        iv_1.setImageResource(R.drawable.kpl_rating_star_5);
        iv_2.setImageResource(R.drawable.kpl_rating_star_5);
        iv_3.setImageResource(R.drawable.kpl_rating_star_5);
        iv_4.setImageResource(R.drawable.kpl_rating_star_5);
        iv_5.setImageResource(R.drawable.kpl_rating_star_5);
        tipsText.setText("非常棒");
    }

    //ratingType
    public void setRatingType(int ratingType) {
        // The new type takes effect on the next setRatingIndex call. It does not redraw the tip
        // already shown.
        this.type = ratingType;
    }

    //ratingTitle
    public void setRatingTitle(String ratingTitle) {
        // Makes the title visible as well as setting its text, so calling this undoes any hidden
        // state from the layout.
        titleText.setVisibility(VISIBLE);
        titleText.setText(ratingTitle);
    }

    //ratingTitleSource
    public void setRatingTitle(int ratingTitle) {
        // Resolves the string resource through the context stored by the constructor, then reuses
        // the String overload.
        setRatingTitle(context.getResources().getString(ratingTitle));
    }

    //ratingTipsText
    public void setRatingTips(String tipText) {
        tipsText.setVisibility(VISIBLE);
        tipsText.setText(tipText);
    }

    //ratingTipsText
    public void setRatingTipsIndexOne(int index) {
        // The index must be 0 to 5 or the array lookup throws; 0 shows an empty string. Index 5
        // sets the highlight color and background. Other indices change only the color, so a
        // background set earlier by a 5 stays in place.
        tipsText.setVisibility(VISIBLE);
        if (index == 5) {
            tipsText.setTextColor(Color.parseColor("#F6542E"));
            tipsText.setBackgroundResource(R.drawable.kpl_common_light_orange_btn);
        } else {
            tipsText.setTextColor(Color.parseColor("#30ABF8"));
        }
        tipsText.setText(rankTips0[index]);
    }

    /**
     * Same as setRatingTipsIndexOne, but it reads rankTips1.
     */
    public void setRatingTipsIndexTwo(int index) {
        tipsText.setVisibility(VISIBLE);
        if (index == 5) {
            tipsText.setTextColor(Color.parseColor("#F6542E"));
            tipsText.setBackgroundResource(R.drawable.kpl_common_light_orange_btn);
        } else {
            tipsText.setTextColor(Color.parseColor("#30ABF8"));
        }
        tipsText.setText(rankTips1[index]);
    }

    /**
     * Same as setRatingTipsIndexOne, but it reads rankTips2.
     */
    public void setRatingTipsIndexThree(int index) {
        tipsText.setVisibility(VISIBLE);
        if (index == 5) {
            tipsText.setTextColor(Color.parseColor("#F6542E"));
            tipsText.setBackgroundResource(R.drawable.kpl_common_light_orange_btn);
        } else {
            tipsText.setTextColor(Color.parseColor("#30ABF8"));
        }
        tipsText.setText(rankTips2[index]);
    }

    /**
     * Same as setRatingTipsIndexOne, but it reads rankTips3.
     */
    public void setRatingTipsIndexFour(int index) {
        tipsText.setVisibility(VISIBLE);
        if (index == 5) {
            tipsText.setTextColor(Color.parseColor("#F6542E"));
            tipsText.setBackgroundResource(R.drawable.kpl_common_light_orange_btn);
        } else {
            tipsText.setTextColor(Color.parseColor("#30ABF8"));
        }
        tipsText.setText(rankTips3[index]);
    }

    /**
     * Same as setRatingTipsIndexOne, but it reads rankTips4.
     */
    public void setRatingTipsIndexFive(int index) {
        tipsText.setVisibility(VISIBLE);
        if (index == 5) {
            tipsText.setTextColor(Color.parseColor("#F6542E"));
            tipsText.setBackgroundResource(R.drawable.kpl_common_light_orange_btn);
        } else {
            tipsText.setTextColor(Color.parseColor("#30ABF8"));
        }
        tipsText.setText(rankTips4[index]);
    }


    //tipsVisible
    public void setRatingTipsVisable(boolean isTipsVisible) {
        if (isTipsVisible) {
            tipsText.setVisibility(VISIBLE);
        } else {
            // GONE also removes the tip from layout, unlike INVISIBLE.
            tipsText.setVisibility(GONE);
        }
    }

    //starIndex
    public int getRatingIndex() {
        // Returns currentNum as last set by setRatingIndex or selectAllStarDefault, or 0 if
        // neither has run.
        return currentNum;
    }

    //设置不可选中
    public void setOffClickable() {
        // Unclickable stars ignore taps and block a setRatingIndex(0) reset. Nothing in this class
        // makes them clickable again.
        iv_1.setClickable(false);
        iv_2.setClickable(false);
        iv_3.setClickable(false);
        iv_4.setClickable(false);
        iv_5.setClickable(false);
    }

    /**
     * Only one listener is held; a new one replaces the old. Passing null stops notifications.
     */
    public void setYourListener(OnStarIndexListener yourStarListener) {
        this.yourStarListener = yourStarListener;
    }

    //获得星星分数接口
    public interface OnStarIndexListener {
        /**
         * Receives the index passed to setRatingIndex, whether it came from a star tap or from
         * code.
         */
        void getStarIndex(int starIndex);
    }


}
