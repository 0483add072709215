/*
 * Maps this module's layout resources to their generated binding classes for the Android data
 * binding library. getDataBinder turns an R.layout id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then reads the inflated root view's tag to choose the class. That tag
 * check lets home_new_user_layout and home_schedule_latest_layout pick between a default binding
 * and an sw600dp binding. getLayoutId works the other way, from a tag string to an R.layout id,
 * and convertBrIdToString turns BR ids into variable names. Layouts missing from these tables give
 * null or 0, and collectDependencies lists the other modules' mappers that the library can consult
 * for them.
 */
package com.lanvavel.student;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvavel.student.databinding.ActivityAccountSafeBindingImpl;
import com.lanvavel.student.databinding.ActivityHomeworkBindingImpl;
import com.lanvavel.student.databinding.ActivityHomeworkEmptyBindingImpl;
import com.lanvavel.student.databinding.ActivityInteractionClassBindingImpl;
import com.lanvavel.student.databinding.ActivityLoginInputInfoBindingImpl;
import com.lanvavel.student.databinding.ActivityLoginPasswordBindingImpl;
import com.lanvavel.student.databinding.ActivityLoginStartBindingImpl;
import com.lanvavel.student.databinding.ActivityLoginTelBindingImpl;
import com.lanvavel.student.databinding.ActivityLoginVerifyBindingImpl;
import com.lanvavel.student.databinding.ActivityMultiKlassRoomBindingImpl;
import com.lanvavel.student.databinding.ActivityResetPasswordBindingImpl;
import com.lanvavel.student.databinding.CommonNetFailBindingImpl;
import com.lanvavel.student.databinding.FragmentHomeBindingImpl;
import com.lanvavel.student.databinding.FragmentListScoreBindingImpl;
import com.lanvavel.student.databinding.FragmentScoreBindingImpl;
import com.lanvavel.student.databinding.HomeAboutItemBindingImpl;
import com.lanvavel.student.databinding.HomeActivityAboutUsBindingImpl;
import com.lanvavel.student.databinding.HomeActivityMadieReportBindingImpl;
import com.lanvavel.student.databinding.HomeNewUserLayoutBindingImpl;
import com.lanvavel.student.databinding.HomeNewUserLayoutBindingSw600dpImpl;
import com.lanvavel.student.databinding.HomeScheduleLatestLayoutBindingImpl;
import com.lanvavel.student.databinding.HomeScheduleLatestLayoutBindingSw600dpImpl;
import com.lanvavel.student.databinding.HomeSubItemMrBindingImpl;
import com.lanvavel.student.databinding.UserInfoRouterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 22 and must stay positive. SparseIntArray.get returns 0 for an unknown
   * key, and the callers treat 0 as a miss.
   */
  private static final int LAYOUT_ACTIVITYHOMEWORK = 1;

  private static final int LAYOUT_ACTIVITYHOMEWORKEMPTY = 2;

  private static final int LAYOUT_ACTIVITYINTERACTIONCLASS = 3;

  private static final int LAYOUT_ACTIVITYLOGININPUTINFO = 4;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYLOGINSTART = 6;

  private static final int LAYOUT_ACTIVITYLOGINTEL = 7;

  private static final int LAYOUT_ACTIVITYLOGINVERIFY = 8;

  private static final int LAYOUT_ACTIVITYMULTIKLASSROOM = 9;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 10;

  private static final int LAYOUT_COMMONNETFAIL = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTLISTSCORE = 13;

  private static final int LAYOUT_FRAGMENTSCORE = 14;

  private static final int LAYOUT_HOMEABOUTITEM = 15;

  private static final int LAYOUT_HOMEACTIVITYABOUTUS = 16;

  private static final int LAYOUT_HOMEACTIVITYMADIEREPORT = 17;

  private static final int LAYOUT_HOMENEWUSERLAYOUT = 18;

  private static final int LAYOUT_HOMESCHEDULELATESTLAYOUT = 19;

  private static final int LAYOUT_HOMESUBITEMMR = 20;

  private static final int LAYOUT_USERINFOROUTER = 21;

  /**
   * Local ids only have to be distinct and positive, not sorted. A new layout would take 23 and
   * would need its own put in the static block and its own case in getDataBinder, or that case is
   * never reached.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 22;

  /**
   * Sized for the 22 layouts below. It maps R.layout ids to the local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Any layout left out of this table looks up as 0, so getDataBinder returns null for it even
    // when its binding class exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_homework, LAYOUT_ACTIVITYHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_homework_empty, LAYOUT_ACTIVITYHOMEWORKEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_interaction_class, LAYOUT_ACTIVITYINTERACTIONCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_login_input_info, LAYOUT_ACTIVITYLOGININPUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_login_start, LAYOUT_ACTIVITYLOGINSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_login_tel, LAYOUT_ACTIVITYLOGINTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_login_verify, LAYOUT_ACTIVITYLOGINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_multi_klass_room, LAYOUT_ACTIVITYMULTIKLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.common_net_fail, LAYOUT_COMMONNETFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.fragment_list_score, LAYOUT_FRAGMENTLISTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.fragment_score, LAYOUT_FRAGMENTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.home_about_item, LAYOUT_HOMEABOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.home_activity_about_us, LAYOUT_HOMEACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.home_activity_madie_report, LAYOUT_HOMEACTIVITYMADIEREPORT);
    // Both the default and the sw600dp folder share this one R.layout id. The variant cannot be
    // told from the id, so getDataBinder tells it apart by the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.home_new_user_layout, LAYOUT_HOMENEWUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.home_schedule_latest_layout, LAYOUT_HOMESCHEDULELATESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.home_sub_item_mr, LAYOUT_HOMESUBITEMMR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.user_info_router, LAYOUT_USERINFOROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanvavel.student.R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home gives 12 and reaches the LAYOUT_FRAGMENTHOME case. A
    // layout id from another module gives 0, skips the whole block and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and file the view came from, in the form
      // "layout/fragment_home_0". A null tag on a layout this mapper owns throws instead of
      // returning null, because no binding class can be chosen without it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMEWORK: {
          // Only an exact string match builds the binding. A known layout whose tag differs, for
          // instance one with a different folder prefix, throws IllegalArgumentException with the
          // received tag rather than falling through to null.
          if ("layout/activity_homework_0".equals(tag)) {
            return new ActivityHomeworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEWORKEMPTY: {
          if ("layout/activity_homework_empty_0".equals(tag)) {
            return new ActivityHomeworkEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_homework_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERACTIONCLASS: {
          if ("layout/activity_interaction_class_0".equals(tag)) {
            return new ActivityInteractionClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interaction_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGININPUTINFO: {
          if ("layout/activity_login_input_info_0".equals(tag)) {
            return new ActivityLoginInputInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_input_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORD: {
          if ("layout/activity_login_password_0".equals(tag)) {
            return new ActivityLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSTART: {
          if ("layout/activity_login_start_0".equals(tag)) {
            return new ActivityLoginStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINTEL: {
          if ("layout/activity_login_tel_0".equals(tag)) {
            return new ActivityLoginTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINVERIFY: {
          if ("layout/activity_login_verify_0".equals(tag)) {
            return new ActivityLoginVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIKLASSROOM: {
          if ("layout/activity_multi_klass_room_0".equals(tag)) {
            return new ActivityMultiKlassRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_klass_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONNETFAIL: {
          if ("layout/common_net_fail_0".equals(tag)) {
            return new CommonNetFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_net_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTSCORE: {
          if ("layout/fragment_list_score_0".equals(tag)) {
            return new FragmentListScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCORE: {
          if ("layout/fragment_score_0".equals(tag)) {
            return new FragmentScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEABOUTITEM: {
          if ("layout/home_about_item_0".equals(tag)) {
            return new HomeAboutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_about_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYABOUTUS: {
          if ("layout/home_activity_about_us_0".equals(tag)) {
            return new HomeActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYMADIEREPORT: {
          if ("layout/home_activity_madie_report_0".equals(tag)) {
            return new HomeActivityMadieReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_madie_report is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWUSERLAYOUT: {
          // Of the two accepted tags, only one can equal the view's tag. Checking the sw600dp tag
          // first, as here, or second, as in the next case, therefore picks the same class.
          if ("layout-sw600dp/home_new_user_layout_0".equals(tag)) {
            return new HomeNewUserLayoutBindingSw600dpImpl(component, view);
          }
          if ("layout/home_new_user_layout_0".equals(tag)) {
            return new HomeNewUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_new_user_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCHEDULELATESTLAYOUT: {
          if ("layout/home_schedule_latest_layout_0".equals(tag)) {
            return new HomeScheduleLatestLayoutBindingImpl(component, view);
          }
          // The sw600dp binding is built only when the view was inflated from the layout-sw600dp
          // folder; a default inflation is caught by the check above.
          if ("layout-sw600dp/home_schedule_latest_layout_0".equals(tag)) {
            return new HomeScheduleLatestLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_schedule_latest_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESUBITEMMR: {
          if ("layout/home_sub_item_mr_0".equals(tag)) {
            return new HomeSubItemMrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_sub_item_mr is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOROUTER: {
          if ("layout/user_info_router_0".equals(tag)) {
            return new UserInfoRouterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_router is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // in the switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read, and a null tag still throws for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any known layout whose first view has a tag, this method
      // returns null. Multi-root layouts get no binding from this mapper.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, because the HashMap would otherwise be queried with a null
    // key.
    if (tag == null) {
      return 0;
    }
    // Both "layout/home_new_user_layout_0" and "layout-sw600dp/home_new_user_layout_0" give
    // R.layout.home_new_user_layout. An unknown tag gives null, which is turned into 0 here so
    // that unboxing never meets a null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 6 map to names that match the BR constants; for example, 4 gives
    // "loginInputInfoViewModel", the same value as BR.loginInputInfoViewModel. SparseArray.get
    // returns null for any other id, and that null is passed back as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below. Each call builds new mapper
    // instances and a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The base adapters mapper comes first, and the other modules follow in the order written
    // here; the list keeps that order.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalnerio.base.DataBinderMapperImpl());
    result.add(new com.zalnerio.order.DataBinderMapperImpl());
    result.add(new com.zalnerio.report.DataBinderMapperImpl());
    result.add(new com.zalnerio.schedule.DataBinderMapperImpl());
    result.add(new com.zalnerio.score.DataBinderMapperImpl());
    result.add(new com.zalnerio.student.growing.DataBinderMapperImpl());
    result.add(new com.lib.adapter.DataBinderMapperImpl());
    result.add(new com.lib.adapter.extension.DataBinderMapperImpl());
    result.add(new com.m7.imkfsdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * The keys and names here must stay in step with BR. The holder is loaded only on the first
   * convertBrIdToString call, and its capacity of 8 leaves room beyond the 7 entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "loginStartViewModel");
      sKeys.put(2, "loginVerifyViewModel");
      sKeys.put(3, "resetPasswordViewModel");
      sKeys.put(4, "loginInputInfoViewModel");
      sKeys.put(5, "loginTelViewModel");
      sKeys.put(6, "loginPasswordViewModel");
    }
  }

  /**
   * As a nested holder class, this table is built on first access. It holds 24 tags: one per
   * layout, plus a second sw600dp tag for each of the two layouts that have that variant.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_homework_0", com.lanvavel.student.R.layout.activity_homework);
      sKeys.put("layout/activity_homework_empty_0", com.lanvavel.student.R.layout.activity_homework_empty);
      sKeys.put("layout/activity_interaction_class_0", com.lanvavel.student.R.layout.activity_interaction_class);
      sKeys.put("layout/activity_login_input_info_0", com.lanvavel.student.R.layout.activity_login_input_info);
      sKeys.put("layout/activity_login_password_0", com.lanvavel.student.R.layout.activity_login_password);
      sKeys.put("layout/activity_login_start_0", com.lanvavel.student.R.layout.activity_login_start);
      sKeys.put("layout/activity_login_tel_0", com.lanvavel.student.R.layout.activity_login_tel);
      sKeys.put("layout/activity_login_verify_0", com.lanvavel.student.R.layout.activity_login_verify);
      sKeys.put("layout/activity_multi_klass_room_0", com.lanvavel.student.R.layout.activity_multi_klass_room);
      sKeys.put("layout/activity_reset_password_0", com.lanvavel.student.R.layout.activity_reset_password);
      sKeys.put("layout/common_net_fail_0", com.lanvavel.student.R.layout.common_net_fail);
      sKeys.put("layout/fragment_home_0", com.lanvavel.student.R.layout.fragment_home);
      sKeys.put("layout/fragment_list_score_0", com.lanvavel.student.R.layout.fragment_list_score);
      sKeys.put("layout/fragment_score_0", com.lanvavel.student.R.layout.fragment_score);
      sKeys.put("layout/home_about_item_0", com.lanvavel.student.R.layout.home_about_item);
      sKeys.put("layout/home_activity_about_us_0", com.lanvavel.student.R.layout.home_activity_about_us);
      sKeys.put("layout/home_activity_madie_report_0", com.lanvavel.student.R.layout.home_activity_madie_report);
      // Two tags map to one value here, so getLayoutId loses which folder the view came from. Only
      // getDataBinder, which reads the tag again, keeps the two variants apart.
      sKeys.put("layout-sw600dp/home_new_user_layout_0", com.lanvavel.student.R.layout.home_new_user_layout);
      sKeys.put("layout/home_new_user_layout_0", com.lanvavel.student.R.layout.home_new_user_layout);
      sKeys.put("layout/home_schedule_latest_layout_0", com.lanvavel.student.R.layout.home_schedule_latest_layout);
      sKeys.put("layout-sw600dp/home_schedule_latest_layout_0", com.lanvavel.student.R.layout.home_schedule_latest_layout);
      sKeys.put("layout/home_sub_item_mr_0", com.lanvavel.student.R.layout.home_sub_item_mr);
      sKeys.put("layout/user_info_router_0", com.lanvavel.student.R.layout.user_info_router);
      sKeys.put("layout/activity_account_safe_0", com.lanvavel.student.R.layout.activity_account_safe);
    }
  }
}
