/*
 * Holds every argument of one participant row and, when invoked with a Composer, renders that row
 * by forwarding them to ParcelReader.render. The fields keep the constructor's arguments in the
 * order render expects, so adding or reordering one means changing the constructor, the fields and
 * the render call together. All fields are final, so every invocation renders the same values.
 */
package participants.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.luminance.LuminanceSource;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.RaceState;

import rows.ParcelReader;

import runtime.ComposeUtils;
import runtime.Composer;

import kotlin.Unit;

public final class ParticipantRowParams implements Function2 {
    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String caption;
    public final String detail;
    public final boolean highlighted;
    public final float progress;
    /**
     * Colors are packed long values passed to render unchanged.
     */
    public final long color;
    public final LuminanceSource luminance;
    public final String startText;
    public final String endText;
    public final int index;
    public final long primaryColor;
    public final long secondaryColor;
    public final Participant participant;
    public final RaceState raceState;
    public final boolean enabled;

    public ParticipantRowParams(Function0 function0, String str, String str2, String str3, String str4, String str5, boolean z10, float f5, long j10, LuminanceSource luminanceSource, String str6, String str7, int i10, long j11, long j12, Participant participant, RaceState raceState, boolean z11, int i11) {
        this.onClick = function0;
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.caption = str4;
        this.detail = str5;
        this.highlighted = z10;
        this.progress = f5;
        this.color = j10;
        this.luminance = luminanceSource;
        this.startText = str6;
        this.endText = str7;
        this.index = i10;
        this.primaryColor = j11;
        this.secondaryColor = j12;
        this.participant = participant;
        this.raceState = raceState;
        this.enabled = z11;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws ClassCastException; the second
        // must be a non-null Integer, since unboxing null throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(1);
        String str = this.title;
        String str3 = this.label;
        LuminanceSource luminanceSource = this.luminance;
        String str4 = this.startText;
        String str5 = this.endText;
        Participant participant = this.participant;
        RaceState raceState = this.raceState;
        boolean z10 = this.enabled;
        // Order: onClick, the five strings, highlighted, progress, color, luminance, start and end
        // text, index, the two colors, participant, race state, enabled, then composer and the
        // flags from updateChangedFlags(1).
        ParcelReader.render(this.onClick, str, this.subtitle, str3, this.caption, this.detail, this.highlighted, this.progress, this.color, luminanceSource, str4, str5, this.index, this.primaryColor, this.secondaryColor, participant, raceState, z10, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
