package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

/**
 * Survey message card: time and sender line, content card with image, title, description,
 * questions and the button toolbar, footer and badge.
 */
public final class ItemChatSurveyBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final IconTextPairBinding timeInfoFrame;
    public final LinearLayout secondary;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final LinearLayout contentLayout;
    public final LinearLayout primary;
    public final View footer;
    public final View badgeView;

    public ItemChatSurveyBinding(RelativeLayout rootView, IconTextPairBinding timeInfoFrame,
            LinearLayout secondary, ImageView imageView, TextView titleView,
            TextView descriptionView, LinearLayout contentLayout, LinearLayout primary,
            View footer, View badgeView) {
        this.rootView = rootView;
        this.timeInfoFrame = timeInfoFrame;
        this.secondary = secondary;
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.contentLayout = contentLayout;
        this.primary = primary;
        this.footer = footer;
        this.badgeView = badgeView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated survey card; the first missing child view throws. */
    public static ItemChatSurveyBinding bind(View rootView) {
        int id = R.id.surveyTimeInfo;
        ConstraintLayout timeInfo = ViewBindings.findChildViewById(rootView, id);
        if (timeInfo != null) {
            id = R.id.surveyTimeInfoIcon;
            ImageView icon = ViewBindings.findChildViewById(timeInfo, id);
            id = R.id.surveyTimeInfoTime;
            TextView time = ViewBindings.findChildViewById(timeInfo, id);
            id = R.id.surveyTimeInfoSender;
            TextView sender = ViewBindings.findChildViewById(timeInfo, id);
            id = R.id.surveyContent;
            LinearLayout secondary = ViewBindings.findChildViewById(rootView, id);
            id = R.id.surveyImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            id = R.id.surveyTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            id = R.id.surveyDescription;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            id = R.id.surveyQuestions;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            id = R.id.surveyButtonToolbar;
            LinearLayout primary = ViewBindings.findChildViewById(rootView, id);
            id = R.id.surveyFooter;
            View footer = ViewBindings.findChildViewById(rootView, id);
            id = R.id.surveyBadge;
            View badgeView = ViewBindings.findChildViewById(rootView, id);
            if (icon != null && time != null && sender != null && secondary != null
                    && imageView != null && titleView != null && descriptionView != null
                    && contentLayout != null && primary != null && footer != null
                    && badgeView != null) {
                return new ItemChatSurveyBinding((RelativeLayout) rootView,
                        new IconTextPairBinding(timeInfo, icon, time, sender, 0), secondary,
                        imageView, titleView, descriptionView, contentLayout, primary, footer,
                        badgeView);
            }
            // Names the first child that was not found.
            int[] ids = {R.id.surveyTimeInfoIcon, R.id.surveyTimeInfoTime, R.id.surveyTimeInfoSender,
                    R.id.surveyContent, R.id.surveyImage, R.id.surveyTitle, R.id.surveyDescription,
                    R.id.surveyQuestions, R.id.surveyButtonToolbar, R.id.surveyFooter, R.id.surveyBadge};
            for (int each : ids) {
                if (rootView.findViewById(each) == null) {
                    id = each;
                    break;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
