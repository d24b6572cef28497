/*
 * Places, moves or removes one participant's marker on a Google map during replay, run as a
 * coroutine body. The MarkerStore is shared state: its markers map keyed by ParticipantId holds
 * the live Marker per participant, and its map field is the target for new markers. Each run looks
 * up the existing marker, then removes and forgets it, moves it, or builds a new labelled,
 * colour-tinted icon and registers it.
 */
package app.replay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding3.MarkerBinding;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import app.markers.MarkerIconBuilder;
import kotlin.Unit;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import app.markers.MarkerStore;
import app.participant.ParticipantId;
import kotlin.ResultKt;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import java.util.LinkedHashMap;
import java.util.Map;
import com.google.android.material.color.MaterialColors;

public final class ReplayPassingMarkerUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarkerStore markerStore;
    public final long participantId;
    public final int order;
    public final boolean visible;
    public final LatLng position;
    public final Context context;
    public final int color;
    public final String label;

    public ReplayPassingMarkerUpdate(MarkerStore markerStore, long participantId, int order, boolean visible, LatLng position, Context context, int color, String label, Continuation continuation) {
        super(2, continuation);
        this.markerStore = markerStore;
        this.participantId = participantId;
        this.order = order;
        this.visible = visible;
        this.position = position;
        this.context = context;
        this.color = color;
        this.label = label;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int color = this.color;
        String label = this.label;
        return new ReplayPassingMarkerUpdate(this.markerStore, this.participantId, this.order, this.visible, this.position, this.context, color, label, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplayPassingMarkerUpdate update = (ReplayPassingMarkerUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any marker is touched.
        ResultKt.throwOnFailure(obj);
        MarkerStore store = this.markerStore;
        long id;
        Marker marker = (Marker) ((LinkedHashMap) store.markers).get(new ParticipantId(id = this.participantId));
        float zIndex;
        // An existing marker keeps its current z-index; a new one gets order plus 700, so order 3
        // draws at 703 and higher orders sit on top.
        if (marker != null) {
            zIndex = marker.getZIndex();
        } else {
            zIndex = this.order + 700.0f;
        }
        Unit unit = Unit.INSTANCE;
        Map markerMap = (LinkedHashMap) store.markers;
        boolean visible = this.visible;
        // Hiding deletes the marker from the map and drops its store entry, so a later visible
        // update builds a fresh one.
        if (!visible) {
            if (marker != null) {
                marker.remove();
            }
            markerMap.remove(new ParticipantId(id));
            return unit;
        }
        LatLng position = this.position;
        // A known marker is only moved and shown; its icon, colour and label are not rebuilt, so
        // changes to those appear only after a removal.
        if (marker != null) {
            marker.setPosition(position);
            marker.setZIndex(zIndex);
            marker.setVisible(visible);
            return unit;
        }
        GoogleMap mapController = store.map;
        // With no map attached nothing is created and the store stays unchanged; a later update
        // tries again.
        if (mapController != null) {
            MarkerOptions options = new MarkerOptions();
            // Anchoring at the centre puts the middle of the icon on the passing position.
            options.anchor(0.5f, 0.5f);
            options.position(position);
            options.zIndex(zIndex);
            Context context = this.context;
            String label = this.label;
            MarkerIconBuilder iconBuilder = new MarkerIconBuilder(context);
            iconBuilder.setBackground(null);
            // The icon is rendered from an inflated participant marker layout: the root is tinted
            // with the series colour and the text shows the label, using theme colours for its
            // text and background.
            MarkerBinding binding = MarkerBinding.inflateParticipantMarker(LayoutInflater.from(context));
            ColorStateList tint = ColorStateList.valueOf(this.color);
            FrameLayout root = (FrameLayout) binding.root;
            root.setBackgroundTintList(tint);
            TextView text = (TextView) binding.secondaryView;
            text.setText(label);
            text.setTextColor(MaterialColors.getColor(context, R.attr.colorOnBackground, "error"));
            text.setBackgroundTintList(MaterialColors.getColorStateListOrNull(context, R.attr.backgroundColor));
            iconBuilder.setContentView(root);
            options.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(iconBuilder.makeIcon()));
            options.visible(true);
            Marker added = mapController.addMarker(options);
            // The new marker is tagged with its ParticipantId and stored only when addMarker
            // returns one; a null result leaves the store without an entry.
            if (added != null) {
                added.setTag(new ParticipantId(id));
                markerMap.put(new ParticipantId(id), added);
            }
        }
        return unit;
    }
}
