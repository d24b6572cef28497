/*
 * Provides top-level helpers for the event screens: Compose image loading, small Compose widgets,
 * a RecyclerView holder factory, HTML link text, bitmap capture, participant upserts, and a few
 * geometry and descriptor utilities. Remote images pass from RemoteImage to GlideImageContent,
 * which may draw a preview painter instead, and then to ImageRequestContent, which gives the
 * request a size resolver and hands loading to ImageLoad. AlignedImage joins that same path with a
 * fixed request size. The only shared mutable state is the top-level label field, and no call
 * order is required between the functions.
 */
@file:OptIn(InternalLandscapistApi::class)
@file:JvmName("EventUiKt")

package app.event.ui

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.text.Html
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.cardview.widget.CardView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import attributes.Attributes
import attributes.Key
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.lifecycle
import coil3.size.Size
import coil3.size.SizeResolver
import coilimage.ConstraintsSizeResolver
import coilimage.ImageStateContent
import coilimage.executeImageRequest
import com.google.common.base.Preconditions
import com.mylaps.eventapp.harmonygenevamarathonforunicef.R
import com.skydoves.landscapist.components.ImageComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import app.data.dao.ParticipantDao
import app.data.dao.getById
import app.data.dao.insert
import app.data.dao.update
import app.layouts.ItemUpdateFeaturedBinding
import db.IndexReader
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import app.update.toEntity
import com.skydoves.landscapist.ImageLoad
import com.skydoves.landscapist.ImageLoadState
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.InternalLandscapistApi
import com.skydoves.landscapist.StableHolder
import imageload.ImageOptionsContent
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import links.ClickableLinkMovementMethod
import nu.veldezo.event_core.data.model.Participant
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import tables.TableReader
import textlinks.handleLinkClick
import toolbar.BackButton
import androidx.recyclerview.widget.ListAdapter
import feature.ui.FeaturedViewHolder
import weather.WeatherInfoContent
import com.davemorrissey.labs.subscaleview.R as SubscaleViewR

public const val ZERO_OFFSET: Int = 0

public const val ZERO_COUNT: Int = 0

public const val ZERO_INDEX: Int = 0

/**
 * A mutable top-level string exposed as a static JVM field, so Java callers read and write it
 * directly without accessors.
 */
@JvmField
public var label: String = ""

/**
 * Calls imageModel once per composition and wraps the model in a request with no listener, tied to
 * the composition's lifecycle owner so loading follows that lifecycle. No preview placeholder is
 * passed, so the inspection-mode branch in GlideImageContent never runs from this entry point.
 */
@Composable
public fun RemoteImage(
    imageModel: () -> Any?,
    modifier: Modifier,
    imageLoader: @Composable () -> ImageLoader = { SingletonImageLoader.get(LocalContext.current) },
    component: ImageComponent,
    imageOptions: ImageOptions,
    onImageStateChanged: (ImageLoadState) -> Unit = {},
) {
    val model = imageModel()
    val request = ImageRequest.Builder(LocalContext.current)
        .data(model)
        .listener(null)
        .lifecycle(LocalLifecycleOwner.current)
        .build()

    GlideImageContent(
        imageRequest = { request },
        modifier = modifier,
        imageLoader = imageLoader,
        component = component,
        imageOptions = imageOptions,
        onImageStateChanged = onImageStateChanged,
        previewPlaceholder = null,
    )
}

/**
 * Either draws a static placeholder or loads the request. The same imageRequest lambda is used for
 * loading and is also forwarded to ImageStateContent along with the loader provider.
 */
@Composable
public fun GlideImageContent(
    imageRequest: () -> ImageRequest,
    modifier: Modifier,
    imageLoader: @Composable () -> ImageLoader,
    component: ImageComponent,
    imageOptions: ImageOptions,
    onImageStateChanged: (ImageLoadState) -> Unit,
    previewPlaceholder: Painter?,
) {
    // In previews the placeholder painter is drawn instead of loading the request.
    if (LocalInspectionMode.current && previewPlaceholder != null) {
        Image(
            painter = previewPlaceholder,
            contentDescription = imageOptions.contentDescription,
            modifier = modifier,
            alignment = imageOptions.alignment,
            contentScale = imageOptions.contentScale,
            alpha = imageOptions.alpha,
            colorFilter = imageOptions.colorFilter,
        )
        return
    }

    // imageLoader() is a composable call, so the loader is resolved here during composition before
    // it is wrapped.
    ImageRequestContent(
        request = StableHolder(imageRequest()),
        modifier = modifier,
        imageOptions = imageOptions,
        imageLoader = StableHolder(imageLoader()),
    ) { imageState ->
        ImageStateContent(imageState, component, imageOptions, imageRequest, onImageStateChanged, imageLoader)
    }
}

/**
 * Gives the request a size resolver when it has none, then starts the load through ImageLoad. A
 * request that already defines a resolver is used unchanged.
 */
@Composable
public fun ImageRequestContent(
    request: StableHolder<ImageRequest>,
    modifier: Modifier = Modifier,
    imageOptions: ImageOptions,
    imageLoader: StableHolder<ImageLoader>,
    content: @Composable (imageState: ImageLoadState) -> Unit,
) {
    val context = LocalContext.current
    val imageRequest = request.value
    val sizedRequest = remember(imageRequest, imageOptions) {
        // Both sides of requestSize must be positive to fix the decode size; for example, 300x200
        // gives Size(300, 200), while 300x0 falls through. ContentScale.None then asks for the
        // original size, and any other scale gets a ConstraintsSizeResolver.
        if (imageRequest.defined.sizeResolver == null) {
            val requestSize = imageOptions.requestSize
            val sizeResolver = if (requestSize.width > 0 && requestSize.height > 0) {
                SizeResolver(Size(requestSize.width, requestSize.height))
            } else if (imageOptions.contentScale == ContentScale.None) {
                SizeResolver(Size.ORIGINAL)
            } else {
                ConstraintsSizeResolver()
            }
            imageRequest.newBuilder().size(sizeResolver).build()
        } else {
            imageRequest
        }
    }
    // Only a ConstraintsSizeResolver is kept and passed to ImageLoad; a fixed or original size
    // yields null here.
    val constraintsSizeResolver = remember(request, imageOptions) {
        sizedRequest.sizeResolver as? ConstraintsSizeResolver
    }

    // The load runs with sizedRequest, while the unsized original request.value is passed as
    // ImageLoad's first argument.
    ImageLoad(
        request.value,
        { executeImageRequest(context, sizedRequest, imageLoader.value) },
        modifier,
        imageOptions,
        constraintsSizeResolver,
    ) { imageState -> content(imageState) }
}

/**
 * Puts the back button at the start of a full-width row, and the weighted spacer takes up the
 * remaining width. Turning off minimum interactive size enforcement keeps the button from being
 * padded out to the Material minimum touch target.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun BackButtonBar(modifier: Modifier = Modifier, onBackButtonClick: () -> Unit) {
    Row(modifier = modifier.fillMaxWidth()) {
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            BackButton(onClick = onBackButtonClick)
        }
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Emits an icon, a 2 dp gap and bold text without a container of its own, so the caller's layout
 * arranges them. weight is applied as a Z rotation in degrees: 0 skips the graphics layer, and 90
 * turns the icon a quarter turn. color only tints the icon; the text is black on light themes and
 * light gray otherwise.
 */
@Composable
public fun TitleText(icon: Int, color: Color, text: String, weight: Float = 0f) {
    val isLight = MaterialTheme.colors.isLight
    var iconModifier: Modifier = Modifier.size(18.dp)
    if (weight != 0f) {
        iconModifier = iconModifier.graphicsLayer(rotationZ = weight)
    }
    Icon(painterResource(icon), null, iconModifier, tint = color)
    Spacer(Modifier.width(2.dp))
    Text(
        text,
        color = if (isLight) Color.Black else Color.LightGray,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.subtitle2,
    )
}

/**
 * Wraps WeatherInfoContent in a clickable card whose corners are rounded by 12 percent, and passes
 * along the theme's light flag together with the weather values.
 */
@Composable
public fun WeatherInfoRow(
    temperature: String,
    windSpeed: String,
    gustIcon: Int,
    humidity: String,
    precipitationIcon: Int,
    direction: Long,
    onClick: () -> Unit
) {
    val isLight = MaterialTheme.colors.isLight
    Card(
        modifier = Modifier.clickable { onClick() },
        shape = RoundedCornerShape(12),
    ) {
        WeatherInfoContent(precipitationIcon, isLight, temperature, direction, windSpeed, gustIcon, humidity)
    }
}

/**
 * Delegates entirely to TableReader.readSet with the same arguments.
 */
public fun buildHashSet(
    map: HashMap<*, *>,
    indexId: String,
    reader: IndexReader,
    index: Int,
): HashSet<*> {
    return TableReader.readSet(map, indexId, reader, index)
}

/**
 * Overrides requestSize with size. If the request has no resolver and both sides are positive,
 * ImageRequestContent therefore uses a fixed SizeResolver. The unmodified options go to
 * ImageOptionsContent for drawing.
 */
@Composable
public fun AlignedImage(
    size: IntSize,
    request: StableHolder<ImageRequest>,
    imageOptions: ImageOptions,
    imageLoader: StableHolder<ImageLoader>,
) {
    ImageRequestContent(
        request = request,
        imageOptions = imageOptions.copy(requestSize = size),
        imageLoader = imageLoader,
    ) { imageState ->
        ImageOptionsContent(imageState, imageOptions)
    }
}

/**
 * Maps each of the three Variance constants one-to-one. Because the when must be exhaustive,
 * adding a constant would make this fail to compile.
 */
public fun Variance.toTypeVariance(): TypeVariance = when (this) {
    Variance.INVARIANT -> TypeVariance.INV
    Variance.IN_VARIANCE -> TypeVariance.IN
    Variance.OUT_VARIANCE -> TypeVariance.OUT
}

/**
 * Walks the chain of wrapped contexts starting from this activity and builds the factory from the
 * first ComponentActivity it finds. A FragmentActivity is itself a ComponentActivity, so the first
 * check already matches the receiver. The exception is reached only if the chain ends at a context
 * that is not a wrapper.
 */
public fun FragmentActivity.createHiltViewModelFactory(
    delegateFactory: ViewModelProvider.Factory,
): ViewModelProvider.Factory {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is ComponentActivity) {
            return HiltViewModelFactory.createInternal(context, delegateFactory)
        }
        context = context.baseContext
    }
    throw IllegalStateException(
        "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
    )
}

/**
 * Inflates the featured-update item without attaching it to parent and checks that each required
 * child exists, throwing NullPointerException with the missing ID's resource name otherwise. The
 * root must be a ConstraintLayout, or the cast throws ClassCastException.
 */
public fun bindFeaturedUpdate(parent: ViewGroup, onClick: (featuredUpdate: Any) -> Unit): FeaturedViewHolder {
    val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_update_featured, parent, false)
    ViewBindings.findChildViewById<CardView>(rootView, R.id.card) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.card))
    )
    ViewBindings.findChildViewById<TextView>(rootView, R.id.featuredTag) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.featuredTag))
    )
    val image = ViewBindings.findChildViewById<ImageView>(rootView, SubscaleViewR.id.image) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(rootView.resources.getResourceName(SubscaleViewR.id.image))
    )
    val subtitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.subtitle) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.subtitle))
    )
    val time = ViewBindings.findChildViewById<TextView>(rootView, SubscaleViewR.id.time) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(rootView.resources.getResourceName(SubscaleViewR.id.time))
    )
    val title = ViewBindings.findChildViewById<TextView>(rootView, SubscaleViewR.id.title) ?: throw NullPointerException(
        "Missing required view with ID: ".plus(rootView.resources.getResourceName(SubscaleViewR.id.title))
    )
    val layout = rootView as ConstraintLayout
    val binding = ItemUpdateFeaturedBinding.bind(layout)
    // lateinit lets the click lambda refer to the holder it is being passed to. The lambda reads
    // holder only when it is invoked, so it must not be called from inside the constructor.
    lateinit var holder: FeaturedViewHolder
    // The holder reports the clicked position; the update itself is read from its adapter's list.
    holder = FeaturedViewHolder(binding) { position ->
        val items = (holder.bindingAdapter as? ListAdapter<*, *>)?.currentList
        items?.getOrNull(position)?.let(onClick)
    }
    return holder
}

// With cameras "0" and "1" both present, returns the id of the camera that is not needed
// when the other one already has the requested lens facing.
@Throws(CameraAccessExceptionCompat::class)
public fun findLensFacingCameraId(
    cameraManager: CameraManagerCompat,
    lensFacing: Int?,
    cameraIds: List<String>,
): String? {
    // A null lensFacing returns null without querying the camera manager.
    if (lensFacing == null) {
        return null
    }

    // Characteristics are read only when both ids are listed: camera 0 when lensFacing is 1, and
    // camera 1 when it is 0. For example, lensFacing 1 with camera 0 reporting LENS_FACING 1
    // returns "1". Any other lensFacing value returns null, and a failed query throws
    // CameraAccessExceptionCompat.
    if (cameraIds.contains("0") && cameraIds.contains("1")) {
        if (lensFacing == 1) {
            if (cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING) == 1) {
                return "1"
            }
        } else if (lensFacing == 0 &&
            cameraManager.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING) == 0
        ) {
            return "0"
        }
    }
    return null
}

/**
 * Requires the future to be done already, so get() returns without waiting; otherwise the Guava
 * precondition throws IllegalStateException. Interrupts are caught and get() is retried, and the
 * finally block restores the thread's interrupt flag so callers still see it. A task failure
 * surfaces as ExecutionException, and the result is discarded.
 */
@Throws(ExecutionException::class)
public fun Future<*>.getUninterruptibly() {
    Preconditions.checkState(isDone, "Future was expected to be done: %s", this)
    var interrupted = false
    try {
        while (true) {
            try {
                get()
                return
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * Lets attributes[key] read through to sessionId's get; the value comes back untyped.
 */
public operator fun Attributes.get(key: Key<*>): Any? = sessionId.get(key)

public fun RectF.getEdge(isLeft: Boolean): Float {
    return if (isLeft) {
        left
    } else {
        right
    }
}

/**
 * Recursively decides whether a member is, or overrides, one of the special built-in properties. A
 * name outside the short-name set exits at once. A match on the fully qualified name counts only
 * when the member has no value parameters. A non-built-in member ends the search, while a built-in
 * one recurses into its overridden descriptors and returns true as soon as any of them qualifies.
 */
public fun isBuiltinSpecialOverride(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
    if (!BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES().contains(callableMemberDescriptor.name)) {
        return false
    }
    if (BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES().contains(DescriptorUtilsKt.fqNameOrNull(callableMemberDescriptor)) &&
        callableMemberDescriptor.valueParameters.isEmpty()
    ) {
        return true
    }
    if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
        return false
    }
    val overriddenDescriptors = callableMemberDescriptor.overriddenDescriptors
    return overriddenDescriptors.any { isBuiltinSpecialOverride(it) }
}

/**
 * Adds the components pairwise, widening the integer offset to float; for example, (1.5, 2.0) plus
 * (3, 4) gives (4.5, 6.0).
 */
public fun addSizes(a: Offset, b: IntOffset): Offset {
    val width = a.x + b.x
    val height = a.y + b.y
    return Offset(width, height)
}

/**
 * Math.round rounds halves upward on each axis, so (2.5, -2.5) becomes (3, -2).
 */
public fun roundSize(a: Offset): IntOffset {
    val width = Math.round(a.x)
    val height = Math.round(a.y)
    return IntOffset(width, height)
}

/**
 * Upserts participants one at a time in list order, finishing each before starting the next. If
 * one throws, the loop stops, and the participants before it stay written.
 */
public suspend fun notifyParticipants(
    participantDao: ParticipantDao,
    participants: List<Participant>,
) {
    for (participant in participants) {
        processParticipant(participantDao, participant)
    }
}

/**
 * Checks for an existing row by id, then either updates it with the converted entity or inserts
 * the participant as given.
 */
public suspend fun processParticipant(participantDao: ParticipantDao, participant: Participant) {
    if (participantDao.getById(participant.id) != null) {
        participantDao.update(participant.toEntity())
    } else {
        participantDao.insert(participant)
    }
}

/**
 * Accepts any Number, so ints, longs and doubles can be mixed; each is narrowed to Float, so 10
 * and 2.75 become 10.0f and 2.75f.
 */
public fun RectF.setRect(
    left: Number,
    top: Number,
    right: Number,
    bottom: Number,
) {
    set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
}

/**
 * Parses the HTML with flags 0 and records its URL spans. It then copies the result into a
 * SpannableString so Linkify can add links for all of its patterns; Linkify drops existing
 * URLSpans from the buffer when it does this.
 */
public fun setHtmlText(view: TextView, text: String) {
    val sequence = Html.fromHtml(text, 0)
    val urls = sequence.getSpans(0, sequence.length, URLSpan::class.java)
    val buffer = SpannableString(sequence)
    Linkify.addLinks(buffer, Linkify.ALL)
    // Keep the links from the HTML next to the ones found by Linkify.
    for (span in urls) {
        // Offsets come from the original sequence, which Linkify leaves unchanged, and the same
        // span objects are reattached at those ranges.
        val start = sequence.getSpanStart(span)
        val end = sequence.getSpanEnd(span)
        buffer.setSpan(span, start, end, 0)
    }
    view.text = buffer
    // The movement method sends each link tap to handleLinkClick on this view.
    val linkMovement = ClickableLinkMovementMethod()
    linkMovement.onLinkClick = { view.handleLinkClick(it) }
    view.movementMethod = linkMovement
}

/**
 * Measures the view at exactly 1024 by 1024 pixels, lays it out at its current position, and draws
 * it into a new ARGB_8888 bitmap of the measured size. measure and layout act on the live view, so
 * an attached view keeps this size until its next layout pass. The negative scroll translation
 * matches what a parent applies when drawing a child, so the bitmap shows the currently scrolled
 * content.
 */
public fun View.captureViewBitmap(): Bitmap {
    val width = View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY)
    val height = View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY)
    measure(width, height)
    layout(this.left, this.top, this.left + this.measuredWidth, this.top + this.measuredHeight)
    val backgroundColor = Bitmap.Config.ARGB_8888
    val bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, backgroundColor)
    val canvas = Canvas(bitmap)
    canvas.translate(-this.scrollX.toFloat(), -this.scrollY.toFloat())
    draw(canvas)

    return bitmap
}
