/*
 * Builds the Compose UI for two cards by emitting layout nodes directly on the composer, and kind
 * chooses the card. Kind 0 fills a rectangle with color and centres the newsletter prompt inside
 * it, passing the holder's onActivateNewsletter. Kind 1 lays out a chat icon, a bold title, a body
 * line and a button that receives the stored Function0. Every node goes through the same sequence:
 * startNode, create or reuse, write measure policy, locals, key hash and modifier, then a matching
 * end(true).
 */
package app.screen;

import androidx.compose.material.b1_2;
import androidx.compose.material.c1_2;
import androidx.compose.material3.z0;
import androidx.compose.ui.layout.H_2;
import app.chat.ChatComposables;
import app.composable.ComposableLambda;
import app.db.helper.AppUtils;
import app.font.FontWeights;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.graphics.Colors;
import app.graphics.Shape;
import app.graphics.Shapes;
import kotlin.Unit;
import app.layout.Arrangements;
import app.layout.BoxLayout;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.PaddingInsets;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.VerticalArrangement;
import app.modifier.Alignments;
import app.modifier.EmptyModifier;
import app.modifier.HorizontalAlignment;
import app.modifier.Modifier;
import app.modifier.Modifiers;
import app.newsletter.NewsletterPrompt;
import app.res.Painters;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.LocalKey;
import app.runtime.LocalMap;
import app.shape.RoundedCorners;
import app.shape.RoundedShape;
import app.version.ExtenderVersionProvider;
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable content: kind 0 shows the newsletter prompt of a {@link NewsletterViewHolder}, kind 1 shows the card
 * inviting the user to personalise the race journey through the chat.
 */
public final class NewsletterContentLambda implements Function2 {
    /**
     * 0 selects the newsletter card and 1 the chat card. Each constructor fixes the kind, and any
     * value other than 0 runs the chat branch.
     */
    public final int kind;
    /**
     * Holds a NewsletterViewHolder for kind 0 or a Function0 for kind 1. Each constructor pairs it
     * with its kind, and invoke casts it to match.
     */
    public final Object target;
    /**
     * For kind 0 this is the background of the whole card. For kind 1 it is the background of the
     * icon box and the colour passed to the button.
     */
    public final long color;

    public NewsletterContentLambda(long color, NewsletterViewHolder newsletterViewHolder) {
        this.kind = 0;
        this.color = color;
        this.target = newsletterViewHolder;
    }

    public NewsletterContentLambda(Function0 function0, long color) {
        this.kind = 1;
        this.target = function0;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // When the low two bits of the changed flags equal 2, no argument changed. If the
                // composer also allows skipping, the whole body is skipped and the earlier UI
                // stays.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    Shape shape = Shapes.RECTANGLE;
                    // The modifier named background is built from color and the rectangle shape
                    // and goes on the outer box node.
                    Modifier background = androidx.compose.foundation.a_2.b(modifier, this.color, shape);
                    H_2 boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    int i = composerImpl2.compoundKeyHash;
                    LocalMap localMap = composerImpl2.currentLocalMap();
                    Modifier materialized = Modifiers.materialize(composer, background);
                    androidx.compose.ui.node.j_2.y3.getClass();
                    androidx.compose.ui.node.h_2 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composerImpl2.startNode();
                    // While inserting, on the first composition at this spot, a new node is built
                    // from the factory. On recomposition the existing node is reused, and only
                    // changed properties are written.
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(factory);
                    } else {
                        composerImpl2.useNode();
                    }
                    androidx.compose.ui.node.g_2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeUtils.update(composer, boxPolicy, setPolicy);
                    androidx.compose.ui.node.g_2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeUtils.update(composer, localMap, setLocals);
                    androidx.compose.ui.node.g_2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered hash
                    // differs; otherwise the apply call is skipped.
                    if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(i))) {
                        composerImpl2.updateRememberedValue(Integer.valueOf(i));
                        composerImpl2.apply(Integer.valueOf(i), setKeyHash);
                    }
                    androidx.compose.ui.node.g_2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    ComposeUtils.update(composer, materialized, setModifier);
                    HorizontalAlignment centered = Alignments.CENTER_HORIZONTALLY;
                    // Inside the box, a column stacks its children from the top and centres them
                    // horizontally.
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, centered, composer, 48);
                    int i2 = composerImpl2.compoundKeyHash;
                    LocalMap localMap2 = composerImpl2.currentLocalMap();
                    Modifier materialized2 = Modifiers.materialize(composer, modifier);
                    composerImpl2.startNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(factory);
                    } else {
                        composerImpl2.useNode();
                    }
                    ComposeUtils.update(composer, columnPolicy, setPolicy);
                    ComposeUtils.update(composer, localMap2, setLocals);
                    if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(i2))) {
                        composerImpl2.updateRememberedValue(Integer.valueOf(i2));
                        composerImpl2.apply(Integer.valueOf(i2), setKeyHash);
                    }
                    ComposeUtils.update(composer, materialized2, setModifier);
                    // The prompt gets the modifier built from 16 and the holder's
                    // onActivateNewsletter. The cast relies on the kind 0 constructor having
                    // supplied target.
                    NewsletterPrompt.content(androidx.compose.foundation.layout.a_2.g(modifier, 16), null, null, ((NewsletterViewHolder) this.target).onActivateNewsletter, composer, 6, 6);
                    // The first end(true) closes the column node and the second closes the box
                    // node, in the reverse order of the two startNode calls. Dropping one would
                    // leave the composer's node groups unbalanced.
                    composerImpl2.end(true);
                    composerImpl2.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl3;
                // Same skip test as kind 0.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer2).isSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    EmptyModifier modifier2 = EmptyModifier.INSTANCE;
                    // 16 is used for the outer modifier and again around the icon box.
                    float spacing = 16;
                    Modifier padded = androidx.compose.foundation.layout.a_2.g(modifier2, spacing);
                    VerticalArrangement arrangement = Arrangements.TOP;
                    HorizontalAlignment alignment = Alignments.START;
                    // The outer column is top-arranged and start-aligned, and holds the row and
                    // then the button.
                    ColumnMeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(arrangement, alignment, composer2, 0);
                    ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                    int i3 = composerImpl4.compoundKeyHash;
                    LocalMap localMap3 = composerImpl4.currentLocalMap();
                    Modifier materialized3 = Modifiers.materialize(composer2, padded);
                    androidx.compose.ui.node.j_2.y3.getClass();
                    androidx.compose.ui.node.h_2 factory2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(factory2);
                    } else {
                        composerImpl4.useNode();
                    }
                    androidx.compose.ui.node.g_2 setPolicy2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeUtils.update(composer2, columnPolicy2, setPolicy2);
                    androidx.compose.ui.node.g_2 setLocals2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeUtils.update(composer2, localMap3, setLocals2);
                    androidx.compose.ui.node.g_2 setKeyHash2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl4.inserting || !Intrinsics.areEqual(composerImpl4.rememberedValue(), Integer.valueOf(i3))) {
                        composerImpl4.updateRememberedValue(Integer.valueOf(i3));
                        composerImpl4.apply(Integer.valueOf(i3), setKeyHash2);
                    }
                    androidx.compose.ui.node.g_2 setModifier2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    ComposeUtils.update(composer2, materialized3, setModifier2);
                    // The row puts the icon box and the text column side by side from the start
                    // edge.
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, Alignments.TOP, composer2, 0);
                    int i4 = composerImpl4.compoundKeyHash;
                    LocalMap localMap4 = composerImpl4.currentLocalMap();
                    Modifier materialized4 = Modifiers.materialize(composer2, modifier2);
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(factory2);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposeUtils.update(composer2, rowPolicy, setPolicy2);
                    ComposeUtils.update(composer2, localMap4, setLocals2);
                    if (composerImpl4.inserting || !Intrinsics.areEqual(composerImpl4.rememberedValue(), Integer.valueOf(i4))) {
                        composerImpl4.updateRememberedValue(Integer.valueOf(i4));
                        composerImpl4.apply(Integer.valueOf(i4), setKeyHash2);
                    }
                    ComposeUtils.update(composer2, materialized4, setModifier2);
                    float smallSpacing = 8;
                    // Corners rounded by 8 shape the icon background, which also gets the 16
                    // modifier; the icon inside gets the modifier built from 28.
                    RoundedShape roundedShape = RoundedCorners.of(smallSpacing);
                    long color2 = this.color;
                    Modifier iconBackground = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.b(modifier2, color2,
                            roundedShape), spacing);
                    H_2 boxPolicy2 = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                    int i5 = composerImpl4.compoundKeyHash;
                    LocalMap localMap5 = composerImpl4.currentLocalMap();
                    Modifier materialized5 = Modifiers.materialize(composer2, iconBackground);
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(factory2);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposeUtils.update(composer2, boxPolicy2, setPolicy2);
                    ComposeUtils.update(composer2, localMap5, setLocals2);
                    if (composerImpl4.inserting || !Intrinsics.areEqual(composerImpl4.rememberedValue(), Integer.valueOf(i5))) {
                        composerImpl4.updateRememberedValue(Integer.valueOf(i5));
                        composerImpl4.apply(Integer.valueOf(i5), setKeyHash2);
                    }
                    ComposeUtils.update(composer2, materialized5, setModifier2);
                    Modifier iconSize = androidx.compose.foundation.layout.c_2.h(modifier2, 28);
                    // The icon comes from R.drawable.ic_chat and is drawn with Colors.UNSPECIFIED.
                    androidx.compose.material3.s_2.a(Painters.fromResource(R.drawable.ic_chat, 0, composer2), iconSize, Colors.UNSPECIFIED, composer2, 3504, 0);
                    // Closes only the icon box; the row and the outer column stay open.
                    composerImpl4.end(true);
                    androidx.camera.core.impl.utils.executor.g_2.h(composer2,
                            androidx.compose.foundation.layout.a_2.g(modifier2, smallSpacing));
                    // The text column reuses the outer column's arrangement and alignment.
                    ColumnMeasurePolicy textColumnPolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer2, 0);
                    int i6 = composerImpl4.compoundKeyHash;
                    LocalMap localMap6 = composerImpl4.currentLocalMap();
                    Modifier materialized6 = Modifiers.materialize(composer2, modifier2);
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(factory2);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposeUtils.update(composer2, textColumnPolicy, setPolicy2);
                    ComposeUtils.update(composer2, localMap6, setLocals2);
                    if (composerImpl4.inserting || !Intrinsics.areEqual(composerImpl4.rememberedValue(), Integer.valueOf(i6))) {
                        composerImpl4.updateRememberedValue(Integer.valueOf(i6));
                        composerImpl4.apply(Integer.valueOf(i6), setKeyHash2);
                    }
                    ComposeUtils.update(composer2, materialized6, setModifier2);
                    String title = ExtenderVersionProvider.getString(composer2, R.string.personalise_your_race_journey);
                    // The title style is derived from one style of the object read through
                    // typographyKey, with FontWeights.BOLD passed in. The body line below uses
                    // another style from the same object.
                    LocalKey typographyKey = c1_2.b;
                    ComposerImpl composerImpl5 = (ComposerImpl) composer2;
                    z0.a(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            androidx.compose.ui.text.J_2.a(((b1_2) composerImpl5.consume(typographyKey)).c, 0L, 0L, FontWeights.BOLD, null, null, 0L,
                            0L, null, null, 16777211), composer2, 0, 65534);
                    androidx.camera.core.impl.utils.executor.g_2.h(composer2,
                            androidx.compose.foundation.layout.a_2.g(modifier2, 2));
                    z0.a(ExtenderVersionProvider.getString(composer2,
                            R.string.enter_your_preferences_and_start_a_chat_for_more_personalised_information),
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((b1_2) composerImpl5.consume(typographyKey)).j, composer2, 0, 65534);
                    // These two ends close the text column and then the row, so the button below
                    // becomes a child of the outer column.
                    composerImpl4.end(true);
                    composerImpl4.end(true);
                    androidx.camera.core.impl.utils.executor.g_2.h(composer2,
                            androidx.compose.foundation.layout.a_2.g(modifier2, smallSpacing));
                    // The modifier named fullWidth is built with fraction 1.0f. The button gets 8
                    // insets on every side, color, the shared BUTTON_CONTENT, and the stored
                    // Function0.
                    Modifier fullWidth = androidx.compose.foundation.layout.c_2.c(modifier2, 1.0f);
                    PaddingInsets insets = new PaddingInsets(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
                    ComposableLambda buttonContent = ChatComposables.BUTTON_CONTENT;
                    AppUtils.ClickableButton((Function0) this.target, fullWidth, false, insets, color2, buttonContent, composer2, 199728, 4);
                    // Closes the outer column opened first in this branch, so every startNode here
                    // is matched.
                    composerImpl4.end(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
