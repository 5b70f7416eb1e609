/*
 * Turns this module's layout resource ids into their generated binding classes for the
 * data-binding runtime. The static table maps each R.layout id to a local number from 1 to 12, and
 * getDataBinder switches on that number. Before it builds a binding, it checks that the root
 * view's tag is the exact "layout/<name>_0" string. getLayoutId runs the reverse lookup from tag
 * to R.layout id, and convertBrIdToString maps variable ids to names. collectDependencies lists
 * three more mappers, from libraries this module uses, for the layouts this one does not know.
 */
package com.ixrorel.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYDECORATE = 1;

  private static final int LAYOUT_ACTIVITYINDEX = 2;

  private static final int LAYOUT_ACTIVITYSAYTEXT = 3;

  private static final int LAYOUT_DIALOGROOMBACKPACK = 4;

  private static final int LAYOUT_DIALOGROOMMORE = 5;

  private static final int LAYOUT_FRAGMENTHISTOYREDLAYOUT = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTRANKITEMCONTAINER = 8;

  private static final int LAYOUT_FRAGMENTREDWARSLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTROBREDPACKLAYOUT = 10;

  private static final int LAYOUT_ITEMRECOMMENDINVITE = 11;

  private static final int LAYOUT_ITEMROOMMESSAGE = 12;

  /**
   * Holds twelve entries. Adding a layout needs a new constant, an entry here, a switch case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.activity_decorate, LAYOUT_ACTIVITYDECORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.activity_say_text, LAYOUT_ACTIVITYSAYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.dialog_room_back_pack, LAYOUT_DIALOGROOMBACKPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.dialog_room_more, LAYOUT_DIALOGROOMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.fragment_histoy_red_layout, LAYOUT_FRAGMENTHISTOYREDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.fragment_rank_item_container, LAYOUT_FRAGMENTRANKITEMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.fragment_red_wars_layout, LAYOUT_FRAGMENTREDWARSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.fragment_rob_red_pack_layout, LAYOUT_FRAGMENTROBREDPACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.item_recommend_invite, LAYOUT_ITEMRECOMMENDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixrorel.app.R.layout.item_room_message, LAYOUT_ITEMROOMMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home looks up to 7 and takes the LAYOUT_FRAGMENTHOME case. An
    // unknown id looks up to 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected before any binding class is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDECORATE: {
          // The tag must match exactly, "_0" suffix included. Any other tag, such as one app code
          // put on the view, throws IllegalArgumentException instead of returning null.
          if ("layout/activity_decorate_0".equals(tag)) {
            return new com.ixrorel.app.databinding.ActivityDecorateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_decorate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDEX: {
          if ("layout/activity_index_0".equals(tag)) {
            return new com.ixrorel.app.databinding.ActivityIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAYTEXT: {
          if ("layout/activity_say_text_0".equals(tag)) {
            return new com.ixrorel.app.databinding.ActivitySayTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_say_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMBACKPACK: {
          if ("layout/dialog_room_back_pack_0".equals(tag)) {
            return new com.ixrorel.app.databinding.DialogRoomBackPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_back_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOMMORE: {
          if ("layout/dialog_room_more_0".equals(tag)) {
            return new com.ixrorel.app.databinding.DialogRoomMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_room_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTOYREDLAYOUT: {
          if ("layout/fragment_histoy_red_layout_0".equals(tag)) {
            return new com.ixrorel.app.databinding.FragmentHistoyRedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_histoy_red_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new com.ixrorel.app.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKITEMCONTAINER: {
          if ("layout/fragment_rank_item_container_0".equals(tag)) {
            return new com.ixrorel.app.databinding.FragmentRankItemContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_item_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDWARSLAYOUT: {
          if ("layout/fragment_red_wars_layout_0".equals(tag)) {
            return new com.ixrorel.app.databinding.FragmentRedWarsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_wars_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROBREDPACKLAYOUT: {
          if ("layout/fragment_rob_red_pack_layout_0".equals(tag)) {
            return new com.ixrorel.app.databinding.FragmentRobRedPackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rob_red_pack_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDINVITE: {
          if ("layout/item_recommend_invite_0".equals(tag)) {
            return new com.ixrorel.app.databinding.ItemRecommendInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOMMESSAGE: {
          if ("layout/item_room_message_0".equals(tag)) {
            return new com.ixrorel.app.databinding.ItemRoomMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table. Every local number 1 to 12 has a case, and
    // each case either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a valid array of views.
    if(views == null || views.length == 0) {
      // A null or empty array returns null before any lookup is done.
      return null;
    }
    // Determine the correct Layout ID.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here has a case for more than one root
      // view, so a known id with a tagged first view still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_home_0" gives R.layout.fragment_home. An unknown tag gets null
    // from the HashMap, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is built fresh on each call and holds three mappers, in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.ixrorel.app.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static holder, its table is filled the first time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key is the same tag string getDataBinder checks, mapped back to the layout id from
     * R.layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_decorate_0", com.ixrorel.app.R.layout.activity_decorate);
      sKeys.put("layout/activity_index_0", com.ixrorel.app.R.layout.activity_index);
      sKeys.put("layout/activity_say_text_0", com.ixrorel.app.R.layout.activity_say_text);
      sKeys.put("layout/dialog_room_back_pack_0", com.ixrorel.app.R.layout.dialog_room_back_pack);
      sKeys.put("layout/dialog_room_more_0", com.ixrorel.app.R.layout.dialog_room_more);
      sKeys.put("layout/fragment_histoy_red_layout_0", com.ixrorel.app.R.layout.fragment_histoy_red_layout);
      sKeys.put("layout/fragment_home_0", com.ixrorel.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_rank_item_container_0", com.ixrorel.app.R.layout.fragment_rank_item_container);
      sKeys.put("layout/fragment_red_wars_layout_0", com.ixrorel.app.R.layout.fragment_red_wars_layout);
      sKeys.put("layout/fragment_rob_red_pack_layout_0", com.ixrorel.app.R.layout.fragment_rob_red_pack_layout);
      sKeys.put("layout/item_recommend_invite_0", com.ixrorel.app.R.layout.item_recommend_invite);
      sKeys.put("layout/item_room_message_0", com.ixrorel.app.R.layout.item_room_message);
    }
  }
}
