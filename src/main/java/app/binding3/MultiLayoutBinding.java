/*
 * Shares one set of ten fields among six layouts, and each constructor fixes its own layoutType
 * from 0 to 5. The same field holds views of different classes depending on the layout:
 * countdownTime is a TextView for type 0 but a RecyclerView for type 3. bindTimetable wraps an
 * existing timetable view, and bindTicketItem inflates the ticket item into its parent. Both fetch
 * nine children by ID in a fixed order and stop with a NullPointerException at the first one
 * missing. getRoot then reads layoutType to pick which stored field is the root and which class to
 * cast it to.
 */
package app.binding3;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView;
import com.garnoro.close.ui.tickets.view.TicketItemView;
import com.garnoro.close.ui.view.HideNotFullyVisibleChildrenLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.SportChip;

public final class MultiLayoutBinding implements ViewBinding {
  // Selects which layout this binding holds and so the type of the root view.
  public final int layoutType;

  public final View timetableLayout;

  public final View timetableCollapsedTimeSlots;

  public final TextView countdownName;

  /**
   * Not the root for types 2 and 3, where getRoot returns timetableLayout and
   * timetableCollapsedTimeSlots instead; for type 2 this holds the infoUserLayout child.
   */
  public final ViewGroup rootView;

  public final View countdownTime;

  public final View timetableContent;

  public final View timetableExpandedTimeSlots;

  public final ImageView timeTableFoldout;

  public final View timeTableFoldoutBackground;

  /**
   * Typed Object because the type 1 constructor stores a ChatContentBinding here rather than a
   * view. The other constructors put a HorizontalScrollView, a
   * HideNotFullyVisibleChildrenLinearLayout, a LinearLayout, a TextView or a SportChip here.
   */
  public final Object timetableCollapsedTimeSlotsScrollView;

  /**
   * Timetable form, type 0: the root and all nine children are stored under their own names;
   * getRoot casts the root to RelativeLayout.
   */
  public MultiLayoutBinding(RelativeLayout rootView, TextView countdownName,
      TextView countdownTime, ImageView timeTableFoldout, ImageView timeTableFoldoutBackground,
      LinearLayout timetableCollapsedTimeSlots,
      HorizontalScrollView timetableCollapsedTimeSlotsScrollView, LinearLayout timetableContent,
      LinearLayout timetableExpandedTimeSlots, RelativeLayout timetableLayout) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.countdownName = countdownName;
    this.countdownTime = countdownTime;
    this.timeTableFoldout = timeTableFoldout;
    this.timeTableFoldoutBackground = timeTableFoldoutBackground;
    this.timetableCollapsedTimeSlots = timetableCollapsedTimeSlots;
    this.timetableCollapsedTimeSlotsScrollView = timetableCollapsedTimeSlotsScrollView;
    this.timetableContent = timetableContent;
    this.timetableExpandedTimeSlots = timetableExpandedTimeSlots;
    this.timetableLayout = timetableLayout;
  }

  /**
   * Ticket item form, type 2: parent, the view the layout was inflated into, goes to
   * timetableLayout, which getRoot returns for this type, while infoUserLayout goes to rootView.
   * The other views fill the remaining fields by position, so for example infoUserName ends up in
   * countdownTime and ticketCodeImage in timeTableFoldoutBackground.
   */
  public MultiLayoutBinding(ViewGroup parent, Space bottomSpace, TextView infoUserInitials,
      RelativeLayout infoUserLayout, TextView infoUserName, CircleImageView infoUserProfileImage,
      TextView noTicketOwner, ImageView ticketBackground, ImageView ticketCodeImage,
      HideNotFullyVisibleChildrenLinearLayout ticketProperties) {
    this.layoutType = 2;
    this.timetableLayout = parent;
    this.timetableCollapsedTimeSlots = bottomSpace;
    this.countdownName = infoUserInitials;
    this.rootView = infoUserLayout;
    this.countdownTime = infoUserName;
    this.timetableContent = infoUserProfileImage;
    this.timetableExpandedTimeSlots = noTicketOwner;
    this.timeTableFoldout = ticketBackground;
    this.timeTableFoldoutBackground = ticketCodeImage;
    this.timetableCollapsedTimeSlotsScrollView = ticketProperties;
  }

  /**
   * Type 1: the root is a RelativeLayout, and timetableCollapsedTimeSlotsScrollView receives a
   * ChatContentBinding, so code reading that field must cast it to the binding, not to a view.
   */
  public MultiLayoutBinding(RelativeLayout rootView, LinearLayout timetableCollapsedTimeSlots,
      ChatAvatarAndTimeView timeTableFoldoutBackground,
      ChatContentBinding timetableCollapsedTimeSlotsScrollView, TextView countdownName,
      LinearLayout timetableContent, ImageView timeTableFoldout, RelativeLayout timetableLayout,
      LinearLayout timetableExpandedTimeSlots, TextView countdownTime) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.timetableCollapsedTimeSlots = timetableCollapsedTimeSlots;
    this.timeTableFoldoutBackground = timeTableFoldoutBackground;
    this.timetableCollapsedTimeSlotsScrollView = timetableCollapsedTimeSlotsScrollView;
    this.countdownName = countdownName;
    this.timetableContent = timetableContent;
    this.timeTableFoldout = timeTableFoldout;
    this.timetableLayout = timetableLayout;
    this.timetableExpandedTimeSlots = timetableExpandedTimeSlots;
    this.countdownTime = countdownTime;
  }

  /**
   * Type 3: although a ConstraintLayout is stored in rootView, getRoot returns the LinearLayout
   * passed first, timetableCollapsedTimeSlots. Here countdownTime holds a RecyclerView and
   * timetableLayout holds an ImageView.
   */
  public MultiLayoutBinding(LinearLayout timetableCollapsedTimeSlots, ImageView timeTableFoldout,
      ConstraintLayout rootView, LinearLayout timetableContent,
      LinearLayout timetableExpandedTimeSlots, TextView countdownName,
      ImageView timeTableFoldoutBackground, ImageView timetableLayout, RecyclerView countdownTime,
      LinearLayout timetableCollapsedTimeSlotsScrollView) {
    this.layoutType = 3;
    this.timetableCollapsedTimeSlots = timetableCollapsedTimeSlots;
    this.timeTableFoldout = timeTableFoldout;
    this.rootView = rootView;
    this.timetableContent = timetableContent;
    this.timetableExpandedTimeSlots = timetableExpandedTimeSlots;
    this.countdownName = countdownName;
    this.timeTableFoldoutBackground = timeTableFoldoutBackground;
    this.timetableLayout = timetableLayout;
    this.countdownTime = countdownTime;
    this.timetableCollapsedTimeSlotsScrollView = timetableCollapsedTimeSlotsScrollView;
  }

  /**
   * Type 5: the ConstraintLayout root is returned by getRoot's default branch; three of the fields
   * hold plain Views and three hold TextViews.
   */
  public MultiLayoutBinding(ConstraintLayout rootView, ImageView timeTableFoldout,
      View timetableLayout, View timetableCollapsedTimeSlots, ImageView timeTableFoldoutBackground,
      View timetableContent, ImageView timetableExpandedTimeSlots, TextView countdownName,
      TextView countdownTime, TextView timetableCollapsedTimeSlotsScrollView) {
    this.layoutType = 5;
    this.rootView = rootView;
    this.timeTableFoldout = timeTableFoldout;
    this.timetableLayout = timetableLayout;
    this.timetableCollapsedTimeSlots = timetableCollapsedTimeSlots;
    this.timeTableFoldoutBackground = timeTableFoldoutBackground;
    this.timetableContent = timetableContent;
    this.timetableExpandedTimeSlots = timetableExpandedTimeSlots;
    this.countdownName = countdownName;
    this.countdownTime = countdownTime;
    this.timetableCollapsedTimeSlotsScrollView = timetableCollapsedTimeSlotsScrollView;
  }

  /**
   * Type 4: FrameLayout root, with widgets such as a DonutProgress in timetableExpandedTimeSlots
   * and an EventProfileStateButton in timetableCollapsedTimeSlots.
   */
  public MultiLayoutBinding(FrameLayout rootView, FrameLayout timetableLayout,
      View timeTableFoldoutBackground, TextView countdownName,
      EventProfileStateButton timetableCollapsedTimeSlots, ImageView timeTableFoldout,
      TextView countdownTime, TextView timetableContent, DonutProgress timetableExpandedTimeSlots,
      SportChip timetableCollapsedTimeSlotsScrollView) {
    this.layoutType = 4;
    this.rootView = rootView;
    this.timetableLayout = timetableLayout;
    this.timeTableFoldoutBackground = timeTableFoldoutBackground;
    this.countdownName = countdownName;
    this.timetableCollapsedTimeSlots = timetableCollapsedTimeSlots;
    this.timeTableFoldout = timeTableFoldout;
    this.countdownTime = countdownTime;
    this.timetableContent = timetableContent;
    this.timetableExpandedTimeSlots = timetableExpandedTimeSlots;
    this.timetableCollapsedTimeSlotsScrollView = timetableCollapsedTimeSlotsScrollView;
  }

  @Override
  public final View getRoot() {
    // The casts are checked at run time, so each field read here must hold a view of the matching
    // class. Types 0 and 1 both yield rootView as a RelativeLayout, and any value other than 0 to
    // 4 reaches the ConstraintLayout default.
    switch (layoutType) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (RelativeLayout) rootView;
      case 2:
        return (ViewGroup) timetableLayout;
      case 3:
        return (LinearLayout) timetableCollapsedTimeSlots;
      case 4:
        return (FrameLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Wraps an already inflated timetable view. rootView must be a RelativeLayout: it is cast only
   * after all nine lookups succeed, so a wrong root class throws ClassCastException rather than
   * NullPointerException.
   */
  public static MultiLayoutBinding bindTimetable(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID, so the
    // exception names the first missing view in the order countdownName through timetableLayout.
    missingId: {
      id = R.id.countdownName;
      TextView countdownName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownName == null) {
        break missingId;
      }

      id = R.id.countdownTime;
      TextView countdownTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.timeTableFoldout;
      ImageView timeTableFoldout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeTableFoldout == null) {
        break missingId;
      }

      id = R.id.timeTableFoldoutBackground;
      ImageView timeTableFoldoutBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeTableFoldoutBackground == null) {
        break missingId;
      }

      id = R.id.timetableCollapsedTimeSlots;
      LinearLayout timetableCollapsedTimeSlots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timetableCollapsedTimeSlots == null) {
        break missingId;
      }

      id = R.id.timetableCollapsedTimeSlotsScrollView;
      HorizontalScrollView timetableCollapsedTimeSlotsScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (timetableCollapsedTimeSlotsScrollView == null) {
        break missingId;
      }

      id = R.id.timetableContent;
      LinearLayout timetableContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timetableContent == null) {
        break missingId;
      }

      id = R.id.timetableExpandedTimeSlots;
      LinearLayout timetableExpandedTimeSlots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timetableExpandedTimeSlots == null) {
        break missingId;
      }

      id = R.id.timetableLayout;
      RelativeLayout timetableLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (timetableLayout == null) {
        break missingId;
      }

      return new MultiLayoutBinding((RelativeLayout) rootView, countdownName, countdownTime,
          timeTableFoldout, timeTableFoldoutBackground, timetableCollapsedTimeSlots,
          timetableCollapsedTimeSlotsScrollView, timetableContent, timetableExpandedTimeSlots,
          timetableLayout);
    }
    // getResourceName returns the full package:type/entry name of the ID, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike bindTimetable, this inflates view_ticket_item itself and searches parent rather than a
   * separate root view.
   */
  public static MultiLayoutBinding bindTicketItem(LayoutInflater inflater, TicketItemView parent) {
    // The two-argument inflate attaches the inflated views to parent, which is why the lookups
    // below search parent and why parent becomes the binding's root.
    inflater.inflate(R.layout.view_ticket_item, parent);
    int id;
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = (Space) ViewBindings.findChildViewById(parent, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.infoUserInitials;
      TextView infoUserInitials = (TextView) ViewBindings.findChildViewById(parent, id);
      if (infoUserInitials == null) {
        break missingId;
      }

      id = R.id.infoUserLayout;
      RelativeLayout infoUserLayout = (RelativeLayout) ViewBindings.findChildViewById(parent, id);
      if (infoUserLayout == null) {
        break missingId;
      }

      id = R.id.infoUserName;
      TextView infoUserName = (TextView) ViewBindings.findChildViewById(parent, id);
      if (infoUserName == null) {
        break missingId;
      }

      id = R.id.infoUserProfileImage;
      CircleImageView infoUserProfileImage = (CircleImageView) ViewBindings.findChildViewById(parent, id);
      if (infoUserProfileImage == null) {
        break missingId;
      }

      id = R.id.noTicketOwner;
      TextView noTicketOwner = (TextView) ViewBindings.findChildViewById(parent, id);
      if (noTicketOwner == null) {
        break missingId;
      }

      id = R.id.ticketBackground;
      ImageView ticketBackground = (ImageView) ViewBindings.findChildViewById(parent, id);
      if (ticketBackground == null) {
        break missingId;
      }

      id = R.id.ticketCodeImage;
      ImageView ticketCodeImage = (ImageView) ViewBindings.findChildViewById(parent, id);
      if (ticketCodeImage == null) {
        break missingId;
      }

      id = R.id.ticketProperties;
      HideNotFullyVisibleChildrenLinearLayout ticketProperties = (HideNotFullyVisibleChildrenLinearLayout) ViewBindings.findChildViewById(parent, id);
      if (ticketProperties == null) {
        break missingId;
      }

      // The type 2 constructor makes getRoot return parent, the TicketItemView, rather than
      // infoUserLayout.
      return new MultiLayoutBinding(parent, bottomSpace, infoUserInitials, infoUserLayout,
          infoUserName, infoUserProfileImage, noTicketOwner, ticketBackground, ticketCodeImage,
          ticketProperties);
    }
    // Resolved through parent's resources, since the views were looked up under parent.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
