/*
 * Connects eleven layout resources to their binding classes, in both directions. getDataBinder
 * turns a layout resource id into a local number from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks that the root view's tag is that layout's "layout/<name>_0" string and builds the
 * matching BindingImpl. getLayoutId maps a tag string back to its resource id through
 * InnerLayoutIdLookup, and convertBrIdToString maps a BR id to its name through InnerBrLookup. All
 * three tables are static, filled once in static initializers and only read afterwards.
 */
package com.solrivex.afterfifty;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrivex.afterfifty.databinding.ItemRoomVideoBindingImpl;
import com.solrivex.afterfifty.databinding.ItemSpeakerBigBindingImpl;
import com.solrivex.afterfifty.databinding.ItemSpeakerSmallBindingImpl;
import com.solrivex.afterfifty.databinding.KtvDialogChooseSongBindingImpl;
import com.solrivex.afterfifty.databinding.KtvFragmentOrderedSongListBindingImpl;
import com.solrivex.afterfifty.databinding.KtvFragmentSongListBindingImpl;
import com.solrivex.afterfifty.databinding.KtvItemChooseSongListBindingImpl;
import com.solrivex.afterfifty.databinding.KtvLayoutLrcActiveBindingImpl;
import com.solrivex.afterfifty.databinding.KtvLayoutLrcControlViewBindingImpl;
import com.solrivex.afterfifty.databinding.KtvLayoutLrcIdleBindingImpl;
import com.solrivex.afterfifty.databinding.KtvLayoutLrcPrepareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of these layouts" for the check in getDataBinder.
   */
  private static final int LAYOUT_ITEMROOMVIDEO = 1;

  private static final int LAYOUT_ITEMSPEAKERBIG = 2;

  private static final int LAYOUT_ITEMSPEAKERSMALL = 3;

  private static final int LAYOUT_KTVDIALOGCHOOSESONG = 4;

  private static final int LAYOUT_KTVFRAGMENTORDEREDSONGLIST = 5;

  private static final int LAYOUT_KTVFRAGMENTSONGLIST = 6;

  private static final int LAYOUT_KTVITEMCHOOSESONGLIST = 7;

  private static final int LAYOUT_KTVLAYOUTLRCACTIVE = 8;

  private static final int LAYOUT_KTVLAYOUTLRCCONTROLVIEW = 9;

  private static final int LAYOUT_KTVLAYOUTLRCIDLE = 10;

  private static final int LAYOUT_KTVLAYOUTLRCPREPARE = 11;

  /**
   * Keys are R.layout ids and values are the local numbers above; the capacity of 11 matches the
   * eleven puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each layout added here also needs its own local constant, a case in the switch and a tag
    // entry in InnerLayoutIdLookup, or it will resolve to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_video, LAYOUT_ITEMROOMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speaker_big, LAYOUT_ITEMSPEAKERBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speaker_small, LAYOUT_ITEMSPEAKERSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ktv_dialog_choose_song, LAYOUT_KTVDIALOGCHOOSESONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ktv_fragment_ordered_song_list, LAYOUT_KTVFRAGMENTORDEREDSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ktv_fragment_song_list, LAYOUT_KTVFRAGMENTSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ktv_item_choose_song_list, LAYOUT_KTVITEMCHOOSESONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ktv_layout_lrc_active, LAYOUT_KTVLAYOUTLRCACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ktv_layout_lrc_control_view, LAYOUT_KTVLAYOUTLRCCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ktv_layout_lrc_idle, LAYOUT_KTVLAYOUTLRCIDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ktv_layout_lrc_prepare, LAYOUT_KTVLAYOUTLRCPREPARE);
  }

  /**
   * For example, R.layout.item_speaker_big looks up as 2, and only a tag equal to
   * "layout/item_speaker_big_0" gives an ItemSpeakerBigBindingImpl. A different tag throws
   * IllegalArgumentException, and a null tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id outside the table comes back as 0, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout id is known, so views of unrelated layouts never
      // need a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMROOMVIDEO: {
          // The literal is the receiver of equals, so a tag of some other type compares false and
          // falls through to the exception rather than failing on a cast.
          if("layout/item_room_video_0".equals(tag)) {
            return new ItemRoomVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEAKERBIG: {
          if("layout/item_speaker_big_0".equals(tag)) {
            return new ItemSpeakerBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speaker_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEAKERSMALL: {
          if("layout/item_speaker_small_0".equals(tag)) {
            return new ItemSpeakerSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speaker_small is invalid. Received: " + tag);
        }
        case  LAYOUT_KTVDIALOGCHOOSESONG: {
          if("layout/ktv_dialog_choose_song_0".equals(tag)) {
            return new KtvDialogChooseSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_dialog_choose_song is invalid. Received: " + tag);
        }
        case  LAYOUT_KTVFRAGMENTORDEREDSONGLIST: {
          if("layout/ktv_fragment_ordered_song_list_0".equals(tag)) {
            return new KtvFragmentOrderedSongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_fragment_ordered_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_KTVFRAGMENTSONGLIST: {
          if("layout/ktv_fragment_song_list_0".equals(tag)) {
            return new KtvFragmentSongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_fragment_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_KTVITEMCHOOSESONGLIST: {
          if("layout/ktv_item_choose_song_list_0".equals(tag)) {
            return new KtvItemChooseSongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_item_choose_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_KTVLAYOUTLRCACTIVE: {
          if("layout/ktv_layout_lrc_active_0".equals(tag)) {
            return new KtvLayoutLrcActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_layout_lrc_active is invalid. Received: " + tag);
        }
        case  LAYOUT_KTVLAYOUTLRCCONTROLVIEW: {
          if("layout/ktv_layout_lrc_control_view_0".equals(tag)) {
            return new KtvLayoutLrcControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_layout_lrc_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_KTVLAYOUTLRCIDLE: {
          if("layout/ktv_layout_lrc_idle_0".equals(tag)) {
            return new KtvLayoutLrcIdleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_layout_lrc_idle is invalid. Received: " + tag);
        }
        case  LAYOUT_KTVLAYOUTLRCPREPARE: {
          if("layout/ktv_layout_lrc_prepare_0".equals(tag)) {
            return new KtvLayoutLrcPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ktv_layout_lrc_prepare is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since every local number from 1 to 11 has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Every path here returns null or throws. A null or empty array, or an unknown layout id, gives
   * null. A known layout whose first view has no tag throws RuntimeException, and one whose first
   * view has a tag still gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/ktv_layout_lrc_idle_0" gives
   * R.layout.ktv_layout_lrc_idle. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class, and so this map, is initialized by the JVM on its first use here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing, since unboxing a missing key's null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has an entry, so 0 gives "_all" and any other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The capacity of 2 matches the two mappers added, which are returned in this fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its single entry pairs 0 with "_all", the same name and value as BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings tested in getDataBinder, and values are the resource ids stored
   * as keys in INTERNAL_LAYOUT_ID_LOOKUP. The two tables have to list the same eleven layouts for
   * the lookups to agree both ways.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/item_room_video_0", com.solrivex.afterfifty.R.layout.item_room_video);
      sKeys.put("layout/item_speaker_big_0", com.solrivex.afterfifty.R.layout.item_speaker_big);
      sKeys.put("layout/item_speaker_small_0", com.solrivex.afterfifty.R.layout.item_speaker_small);
      sKeys.put("layout/ktv_dialog_choose_song_0", com.solrivex.afterfifty.R.layout.ktv_dialog_choose_song);
      sKeys.put("layout/ktv_fragment_ordered_song_list_0", com.solrivex.afterfifty.R.layout.ktv_fragment_ordered_song_list);
      sKeys.put("layout/ktv_fragment_song_list_0", com.solrivex.afterfifty.R.layout.ktv_fragment_song_list);
      sKeys.put("layout/ktv_item_choose_song_list_0", com.solrivex.afterfifty.R.layout.ktv_item_choose_song_list);
      sKeys.put("layout/ktv_layout_lrc_active_0", com.solrivex.afterfifty.R.layout.ktv_layout_lrc_active);
      sKeys.put("layout/ktv_layout_lrc_control_view_0", com.solrivex.afterfifty.R.layout.ktv_layout_lrc_control_view);
      sKeys.put("layout/ktv_layout_lrc_idle_0", com.solrivex.afterfifty.R.layout.ktv_layout_lrc_idle);
      sKeys.put("layout/ktv_layout_lrc_prepare_0", com.solrivex.afterfifty.R.layout.ktv_layout_lrc_prepare);
    }
  }
}
