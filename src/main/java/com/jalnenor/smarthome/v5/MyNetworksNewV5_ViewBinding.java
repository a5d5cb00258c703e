/*
 * Connects the MyNetworksNewV5 activity to its inflated layout. Each view is looked up by id under
 * a root view, checked against the expected widget class and stored in a field of the activity.
 * Many of these views also get a click listener that forwards to the activity's single
 * onClick(View), so the activity must tell clicked views apart by the View it receives. The views
 * that carry listeners are also kept in fields here, because unbind() needs them to detach those
 * listeners after it has cleared the activity's fields. Binding happens once, in the constructor,
 * and unbind() can succeed only once after that.
 */
package com.jalnenor.smarthome.v5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

/**
 * Implements Unbinder, so whoever holds this object can release the references it planted in the
 * activity through unbind(). All binding work happens inside the constructor.
 */
public class MyNetworksNewV5_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind() nulls it, and unbind() treats that
   * null as the sign that the bindings were already cleared.
   */
  private MyNetworksNewV5 target;

  /**
   * Each field in this run pairs with one click listener attached in the constructor, whether or
   * not the activity also keeps that view in a field of its own.
   */
  private View myNetworksServicesTxtView;

  private View myNetworksEServicesTxtView;

  private View myNetworksUServicesTxtView;

  private View myNetworksUsageTxtView;

  private View myNetworksSUsageTxtView;

  private View myNetworksEUsageTxtView;

  private View lay11View;

  private View lay12View;

  private View lay13View;

  private View lay14View;

  private View lay21View;

  private View lay22View;

  private View lay23View;

  private View myNetworksTitleAddImgView;

  private View resImgView;

  private View dashPeopleFtLayView;

  /**
   * From this field on, the views get a listener but no activity field, so these fields are the
   * binding's only handle for detaching their listeners.
   */
  private View myNetworksTitleBackImgView;

  private View myNetworksEquipmentTxtView;

  private View myNetworksETxtView;

  private View myNetworksSTxtView;

  private View myNetworksSEquipmentTxtView;

  private View myNetworksUTxtView;

  private View myNetworksUEquipmentTxtView;

  private View sortByTxtView;

  private View peopleEditAllImgView;

  private View homeFtLayView;

  private View dashThingsFtLayView;

  private View dashSettingsFtLayView;

  private View dashPlacesFtLayView;

  public MyNetworksNewV5_ViewBinding(MyNetworksNewV5 target) {
    // Binds against the activity's window decor view, so the layout must already be on the window
    // (for instance through setContentView) before this runs. Otherwise the required lookups find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view to search. target is final because every anonymous listener below
   * captures it and calls target.onClick(v) later.
   */
  public MyNetworksNewV5_ViewBinding(final MyNetworksNewV5 target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a listener.
    // findRequiredView fetches the view uncast, castView converts it for the activity field, and
    // the same reference is kept for unbind().
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class, and the quoted text only names the field in that
    // message. For example, if my_networks_parent_lay were a LinearLayout, the cast to
    // RelativeLayout would fail here and the constructor would stop part way, with the later
    // fields left unassigned.
    target.mMyNetworksParentLay = Utils.findRequiredViewAsType(source, R.id.my_networks_parent_lay, "field 'mMyNetworksParentLay'", RelativeLayout.class);
    target.mMyNetworksTitleLay = Utils.findRequiredViewAsType(source, R.id.my_networks_title_lay, "field 'mMyNetworksTitleLay'", RelativeLayout.class);
    target.mMyNetworksLay = Utils.findRequiredViewAsType(source, R.id.my_networks_lay, "field 'mMyNetworksLay'", ConstraintLayout.class);
    target.mMyNetworksEquipmentLay = Utils.findRequiredViewAsType(source, R.id.my_networks_equipment_lay, "field 'mMyNetworksEquipmentLay'", ConstraintLayout.class);
    target.mMyNetworksServicesLay = Utils.findRequiredViewAsType(source, R.id.my_networks_services_lay, "field 'mMyNetworksServicesLay'", ConstraintLayout.class);
    target.mMyNetworksUsageLay = Utils.findRequiredViewAsType(source, R.id.my_networks_usage_lay, "field 'mMyNetworksUsageLay'", ConstraintLayout.class);
    target.mMyNetworksUsageDateLay = Utils.findRequiredViewAsType(source, R.id.my_networks_usage_date_lay, "field 'mMyNetworksUsageDateLay'", RelativeLayout.class);
    target.mMyNetworksRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_networks_recycler_view, "field 'mMyNetworksRecyclerView'", RecyclerView.class);
    target.mUsageCountTxt = Utils.findRequiredViewAsType(source, R.id.usage_count_txt, "field 'mUsageCountTxt'", TextView.class);
    // mUsageSpinner is read from the people_edit_all_txt id and cast to Spinner, so whatever the
    // layout declares under that id must be a Spinner for binding to succeed.
    target.mUsageSpinner = Utils.findRequiredViewAsType(source, R.id.people_edit_all_txt, "field 'mUsageSpinner'", Spinner.class);
    // These four header texts use ids spelled the same as their fields. They are display-only here
    // and get no listener.
    target.networkTxt = Utils.findRequiredViewAsType(source, R.id.networkTxt, "field 'networkTxt'", TextView.class);
    target.equipmentTxt = Utils.findRequiredViewAsType(source, R.id.equipmentTxt, "field 'equipmentTxt'", TextView.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.serviceTxt, "field 'serviceTxt'", TextView.class);
    target.usageTxt = Utils.findRequiredViewAsType(source, R.id.usageTxt, "field 'usageTxt'", TextView.class);
    // The description names both the field and the method, so the error for a missing view also
    // shows that the click handler depended on it.
    view = Utils.findRequiredView(source, R.id.my_networks_services_txt, "field 'mServices1' and method 'onClick'");
    target.mServices1 = Utils.castView(view, R.id.my_networks_services_txt, "field 'mServices1'", TextView.class);
    myNetworksServicesTxtView = view;
    // DebouncingOnClickListener drops a click that arrives before the library re-enables clicks on
    // the next main-thread pass, so a rapid double tap reaches onClick once. The enabled flag is
    // shared by all these listeners, so a tap on one view also briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the raw View, so onClick must branch on v's id. A newly bound
        // clickable view needs its own branch there as well.
        target.onClick(v);
      }
    });
    // The e- and u-variants of the services text repeat the same pattern: look up, cast, keep the
    // view for unbind(), attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.my_networks_e_services_txt, "field 'mServices2' and method 'onClick'");
    target.mServices2 = Utils.castView(view, R.id.my_networks_e_services_txt, "field 'mServices2'", TextView.class);
    myNetworksEServicesTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_networks_u_services_txt, "field 'mServices3' and method 'onClick'");
    target.mServices3 = Utils.castView(view, R.id.my_networks_u_services_txt, "field 'mServices3'", TextView.class);
    myNetworksUServicesTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mServices4 is only looked up and cast, with no listener, so this binding does not route
    // clicks on this card to onClick.
    target.mServices4 = Utils.findRequiredViewAsType(source, R.id.my_networks_services_card, "field 'mServices4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_networks_usage_txt, "field 'mUsage1' and method 'onClick'");
    target.mUsage1 = Utils.castView(view, R.id.my_networks_usage_txt, "field 'mUsage1'", TextView.class);
    myNetworksUsageTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mUsage2 is likewise a LinearLayout bound without a listener, while its neighbours mUsage1,
    // mUsage3 and mUsage4 are clickable.
    target.mUsage2 = Utils.findRequiredViewAsType(source, R.id.my_networks_usage_2, "field 'mUsage2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_networks_s_usage_txt, "field 'mUsage3' and method 'onClick'");
    target.mUsage3 = Utils.castView(view, R.id.my_networks_s_usage_txt, "field 'mUsage3'", TextView.class);
    myNetworksSUsageTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_networks_e_usage_txt, "field 'mUsage4' and method 'onClick'");
    target.mUsage4 = Utils.castView(view, R.id.my_networks_e_usage_txt, "field 'mUsage4'", TextView.class);
    myNetworksEUsageTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two static layouts are plain lookups. unbind() clears them, but they never get a
    // listener here.
    target.mStaticLay1 = Utils.findRequiredViewAsType(source, R.id.static_lay1, "field 'mStaticLay1'", LinearLayout.class);
    target.mStaticLay2 = Utils.findRequiredViewAsType(source, R.id.static_lay2, "field 'mStaticLay2'", LinearLayout.class);
    // The lay_* cards (row 1 from 1_1 to 1_4, row 2 from 2_1 to 2_3) each get an activity field
    // and a listener. The img_* and txt_* views bound below share these suffixes but are lookups
    // only.
    view = Utils.findRequiredView(source, R.id.lay_1_1, "field 'lay11' and method 'onClick'");
    target.lay11 = Utils.castView(view, R.id.lay_1_1, "field 'lay11'", CardView.class);
    lay11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_1_2, "field 'lay12' and method 'onClick'");
    target.lay12 = Utils.castView(view, R.id.lay_1_2, "field 'lay12'", CardView.class);
    lay12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_1_3, "field 'lay13' and method 'onClick'");
    target.lay13 = Utils.castView(view, R.id.lay_1_3, "field 'lay13'", CardView.class);
    lay13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_1_4, "field 'lay14' and method 'onClick'");
    target.lay14 = Utils.castView(view, R.id.lay_1_4, "field 'lay14'", CardView.class);
    lay14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_2_1, "field 'lay21' and method 'onClick'");
    target.lay21 = Utils.castView(view, R.id.lay_2_1, "field 'lay21'", CardView.class);
    lay21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_2_2, "field 'lay22' and method 'onClick'");
    target.lay22 = Utils.castView(view, R.id.lay_2_2, "field 'lay22'", CardView.class);
    lay22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_2_3, "field 'lay23' and method 'onClick'");
    target.lay23 = Utils.castView(view, R.id.lay_2_3, "field 'lay23'", CardView.class);
    lay23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image views carry the same row and column suffixes as the cards above but have no
    // listeners, so only the cards themselves are wired to onClick here.
    target.img11 = Utils.findRequiredViewAsType(source, R.id.img_1_1, "field 'img11'", ImageView.class);
    target.img12 = Utils.findRequiredViewAsType(source, R.id.img_1_2, "field 'img12'", ImageView.class);
    target.img13 = Utils.findRequiredViewAsType(source, R.id.img_1_3, "field 'img13'", ImageView.class);
    target.img14 = Utils.findRequiredViewAsType(source, R.id.img_1_4, "field 'img14'", ImageView.class);
    target.img21 = Utils.findRequiredViewAsType(source, R.id.img_2_1, "field 'img21'", ImageView.class);
    target.img22 = Utils.findRequiredViewAsType(source, R.id.img_2_2, "field 'img22'", ImageView.class);
    target.img23 = Utils.findRequiredViewAsType(source, R.id.img_2_3, "field 'img23'", ImageView.class);
    // The text views follow the same suffix scheme and are also lookup-only.
    target.txt11 = Utils.findRequiredViewAsType(source, R.id.txt_1_1, "field 'txt11'", TextView.class);
    target.txt12 = Utils.findRequiredViewAsType(source, R.id.txt_1_2, "field 'txt12'", TextView.class);
    target.txt13 = Utils.findRequiredViewAsType(source, R.id.txt_1_3, "field 'txt13'", TextView.class);
    target.txt14 = Utils.findRequiredViewAsType(source, R.id.txt_1_4, "field 'txt14'", TextView.class);
    target.txt21 = Utils.findRequiredViewAsType(source, R.id.txt_2_1, "field 'txt21'", TextView.class);
    target.txt22 = Utils.findRequiredViewAsType(source, R.id.txt_2_2, "field 'txt22'", TextView.class);
    target.txt23 = Utils.findRequiredViewAsType(source, R.id.txt_2_3, "field 'txt23'", TextView.class);
    // shortcutLabel, equipStart and layoutEquipSelected are plain lookups and have no matching
    // listener field.
    target.shortcutLabel = Utils.findRequiredViewAsType(source, R.id.shortcut_label, "field 'shortcutLabel'", TextView.class);
    target.equipStart = Utils.findRequiredViewAsType(source, R.id.equipStart, "field 'equipStart'", LinearLayout.class);
    target.layoutEquipSelected = Utils.findRequiredViewAsType(source, R.id.layoutEquipSelected, "field 'layoutEquipSelected'", LinearLayout.class);
    // The title add image, res image and dash_people_ft_lay are the last views kept both as
    // activity fields and as listener targets.
    view = Utils.findRequiredView(source, R.id.my_networks_title_add_img, "field 'myNetworksTitleAddImg' and method 'onClick'");
    target.myNetworksTitleAddImg = Utils.castView(view, R.id.my_networks_title_add_img, "field 'myNetworksTitleAddImg'", ImageView.class);
    myNetworksTitleAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.res_img, "field 'resImg' and method 'onClick'");
    target.resImg = Utils.castView(view, R.id.res_img, "field 'resImg'", ImageView.class);
    resImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description string uses the activity's field name exactly as declared, so an error
    // message names the field the same way the activity does.
    view = Utils.findRequiredView(source, R.id.dash_people_ft_lay, "field 'dash_people_ft_lay' and method 'onClick'");
    target.dash_people_ft_lay = Utils.castView(view, R.id.dash_people_ft_lay, "field 'dash_people_ft_lay'", RelativeLayout.class);
    dashPeopleFtLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the description mentions only the method. These views are not stored in the
    // activity, and the local field such as myNetworksTitleBackImgView is where this binding keeps
    // them.
    view = Utils.findRequiredView(source, R.id.my_networks_title_back_img, "method 'onClick'");
    myNetworksTitleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_networks_equipment_txt, "method 'onClick'");
    myNetworksEquipmentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The e-, s- and u-text views and their equipment variants are all listener-only, so any state
    // they show has to be reached through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.my_networks_e_txt, "method 'onClick'");
    myNetworksETxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_networks_s_txt, "method 'onClick'");
    myNetworksSTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_networks_s_equipment_txt, "method 'onClick'");
    myNetworksSEquipmentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_networks_u_txt, "method 'onClick'");
    myNetworksUTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_networks_u_equipment_txt, "method 'onClick'");
    myNetworksUEquipmentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_by_txt, "method 'onClick'");
    sortByTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // people_edit_all_img gets a listener here, while the Spinner above sits under the
    // people_edit_all_txt id.
    view = Utils.findRequiredView(source, R.id.people_edit_all_img, "method 'onClick'");
    peopleEditAllImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The footer layouts for home, things, settings and places are listener-only, whereas
    // dash_people_ft_lay above is also assigned to the activity.
    view = Utils.findRequiredView(source, R.id.home_ft_lay, "method 'onClick'");
    homeFtLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dash_things_ft_lay, "method 'onClick'");
    dashThingsFtLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dash_settings_ft_lay, "method 'onClick'");
    dashSettingsFtLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dash_places_ft_lay, "method 'onClick'");
    dashPlacesFtLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the binding. The activity's view fields are nulled first, then each stored view has
   * its listener removed and its reference dropped.
   */
  @Override
  public void unbind() {
    MyNetworksNewV5 target = this.target;
    // A second call finds target null and throws, so callers must call unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the guard above trips on any later call, while the local
    // copy is still used below.
    this.target = null;

    // Once these are null, code in the activity that reaches for a view after unbinding gets a
    // NullPointerException instead of touching views from a torn-down layout.
    target.mMyNetworksParentLay = null;
    target.mMyNetworksTitleLay = null;
    target.mMyNetworksLay = null;
    target.mMyNetworksEquipmentLay = null;
    target.mMyNetworksServicesLay = null;
    target.mMyNetworksUsageLay = null;
    target.mMyNetworksUsageDateLay = null;
    target.mMyNetworksRecyclerView = null;
    target.mUsageCountTxt = null;
    target.mUsageSpinner = null;
    target.networkTxt = null;
    target.equipmentTxt = null;
    target.serviceTxt = null;
    target.usageTxt = null;
    // The services, usage, static, card, image and text fields are cleared in the same grouping
    // the constructor used to assign them.
    target.mServices1 = null;
    target.mServices2 = null;
    target.mServices3 = null;
    target.mServices4 = null;
    target.mUsage1 = null;
    target.mUsage2 = null;
    target.mUsage3 = null;
    target.mUsage4 = null;
    target.mStaticLay1 = null;
    target.mStaticLay2 = null;
    target.lay11 = null;
    target.lay12 = null;
    target.lay13 = null;
    target.lay14 = null;
    target.lay21 = null;
    target.lay22 = null;
    target.lay23 = null;
    target.img11 = null;
    target.img12 = null;
    target.img13 = null;
    target.img14 = null;
    target.img21 = null;
    target.img22 = null;
    target.img23 = null;
    target.txt11 = null;
    target.txt12 = null;
    target.txt13 = null;
    target.txt14 = null;
    target.txt21 = null;
    target.txt22 = null;
    target.txt23 = null;
    target.shortcutLabel = null;
    target.equipStart = null;
    target.layoutEquipSelected = null;
    // These three were assigned through castView together with a listener, so their listener views
    // are also detached further down.
    target.myNetworksTitleAddImg = null;
    target.resImg = null;
    target.dash_people_ft_lay = null;

    // Each listener closes over target, so removing it means the view no longer keeps the activity
    // reachable through that listener. The binding's own reference is then dropped.
    myNetworksServicesTxtView.setOnClickListener(null);
    myNetworksServicesTxtView = null;
    myNetworksEServicesTxtView.setOnClickListener(null);
    myNetworksEServicesTxtView = null;
    myNetworksUServicesTxtView.setOnClickListener(null);
    myNetworksUServicesTxtView = null;
    myNetworksUsageTxtView.setOnClickListener(null);
    myNetworksUsageTxtView = null;
    myNetworksSUsageTxtView.setOnClickListener(null);
    myNetworksSUsageTxtView = null;
    myNetworksEUsageTxtView.setOnClickListener(null);
    myNetworksEUsageTxtView = null;
    lay11View.setOnClickListener(null);
    lay11View = null;
    lay12View.setOnClickListener(null);
    lay12View = null;
    lay13View.setOnClickListener(null);
    lay13View = null;
    lay14View.setOnClickListener(null);
    lay14View = null;
    lay21View.setOnClickListener(null);
    lay21View = null;
    lay22View.setOnClickListener(null);
    lay22View = null;
    lay23View.setOnClickListener(null);
    lay23View = null;
    myNetworksTitleAddImgView.setOnClickListener(null);
    myNetworksTitleAddImgView = null;
    resImgView.setOnClickListener(null);
    resImgView = null;
    dashPeopleFtLayView.setOnClickListener(null);
    dashPeopleFtLayView = null;
    // The listener-only views are detached the same way. They were never assigned to activity
    // fields, so there is nothing to null on target for them.
    myNetworksTitleBackImgView.setOnClickListener(null);
    myNetworksTitleBackImgView = null;
    myNetworksEquipmentTxtView.setOnClickListener(null);
    myNetworksEquipmentTxtView = null;
    myNetworksETxtView.setOnClickListener(null);
    myNetworksETxtView = null;
    myNetworksSTxtView.setOnClickListener(null);
    myNetworksSTxtView = null;
    myNetworksSEquipmentTxtView.setOnClickListener(null);
    myNetworksSEquipmentTxtView = null;
    myNetworksUTxtView.setOnClickListener(null);
    myNetworksUTxtView = null;
    myNetworksUEquipmentTxtView.setOnClickListener(null);
    myNetworksUEquipmentTxtView = null;
    sortByTxtView.setOnClickListener(null);
    sortByTxtView = null;
    peopleEditAllImgView.setOnClickListener(null);
    peopleEditAllImgView = null;
    homeFtLayView.setOnClickListener(null);
    homeFtLayView = null;
    dashThingsFtLayView.setOnClickListener(null);
    dashThingsFtLayView = null;
    dashSettingsFtLayView.setOnClickListener(null);
    dashSettingsFtLayView = null;
    // A listener field added to the constructor needs a matching pair of lines here, or its
    // listener stays attached and keeps the activity reachable after unbind().
    dashPlacesFtLayView.setOnClickListener(null);
    dashPlacesFtLayView = null;
  }
}
