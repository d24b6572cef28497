/*
 * Wraps one untyped delegate plus an integer kind, and each method casts that delegate to the type
 * it needs, so an instance only serves the methods matching what its constructor stored; any other
 * call fails with a ClassCastException. The methods cover several jobs: AES-GCM encryption with a
 * keystore key, keyset and key-id handling, turning reflection descriptors into property and
 * function references, image memory-cache keys and lookups, RecyclerView layout helpers, binder
 * transactions on a UI-settings proxy, HTTP and task callbacks, Reed-Solomon correction and
 * URL-encoded value maps. The secondary constructors choose the kind and build the matching
 * delegate, so construction decides which methods are usable afterwards.
 */
package app.dispatch

import adapters.KindAdapter
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import async.DeferredResult
import async.SuspendedCall
import async.WaiterNode
import basics.PairValue
import billing.BillingStatus
import billing.ProductQueryResult
import billing.ProductRequest
import billing.ProductsResponseListener
import binder.BinderProxyBase
import bounds.BoundsErrors
import camera.CaptureSessionApi28
import capture.CaptureSessionBase
import classfactory.RuntimeClassFactory
import coil3.size.Scale
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import concurrent.ResultCallback
import concurrent.ResultCompleter
import declarations.AccessorNode
import declarations.AliasNode
import declarations.ClassifierNode
import declarations.ConstructorNode
import declarations.EnumNode
import declarations.FunctionNode
import declarations.PropertyNode
import declarations.RangeNode
import declarations.TypeParameterNode
import declarations.UnknownNode
import declarations.VarianceNode
import defs.ComponentDefinition
import descriptors.DescriptorVisitor
import descriptors.FunctionLikeNode
import finder.LookupResult
import futures.ChainedFuture
import futures.CompleterResolver
import galois.GaloisField
import http.BodyConverter
import http.HttpCall
import http.HttpCallback
import http.HttpReply
import httpbody.ResponseContent
import imaging.BitmapBackedImage
import imaging.CachedImage
import imaging.ExtrasSupport
import imaging.ImageEngine
import imaging.ImageEvents
import insets.OnInsetsListener
import insets.ViewSupport
import insets.WindowInsetsWrapper
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.ProviderException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.Optional
import java.util.concurrent.CountDownLatch
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import json.JsonCodec
import json.JsonConfig
import json.JsonMapper
import json.JsonTypes
import jsonutil.JsonUtil
import keygen.KeyFactories
import app.imagekeys.CacheKeyer
import keysets.KeyEntry
import keysets.KeyTemplateMessage
import keysets.KeysetBuilder
import keysets.KeysetMessage
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.name.ClassId
import linked.LinkedNode
import loading.LoaderFunctions
import logging.ImageLogger
import maps.UiSettingsProxy
import memcache.CacheKey
import memcache.CacheValue
import memcache.LayeredMemoryCache
import memcache.WeakEntry
import metadata.MetadataVersion
import paramvalues.ValuesSnapshot
import params.BasicValuesBuilder
import params.UrlCodec
import params.ValuesBuilder
import parcels.ParcelCodec
import preconditions.Checks
import presets.Presets
import primitives.LongArrayList
import quirks.CaptureQuirk
import quirks.DeviceQuirkRegistry
import quirks.SessionQuirk
import quirks.SurfaceQuirk
import recycler.BoundsCallback
import recycler.ItemAdapter
import recycler.ItemLayoutParams
import registry.DefinitionRegistry
import requests.LoadOptions
import requests.LoadRequest
import requests.RequestExtras
import retrofit2.HttpException
import sizerules.SizeRules
import sizing.PixelDimension
import sizing.TargetSize
import support.UtilFunctions
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import typesystem.SimpleTypeNode
import typing.TypeToken

/**
 * A generic adapter that delegates to an inner adapter [delegate] based on [kind].
 */
class DispatchAdapter(val kind: Int, var delegate: Any?) : DescriptorVisitor, HttpCallback, BodyConverter,
    ValuesBuilder, SuccessListener, FailureListener, CancelListener, BoundsCallback, ResultCallback,
    CompleterResolver, OnInsetsListener, ProductsResponseListener {
    /**
     * Shared helper used by newKey to draw candidate key ids.
     */
    companion object {
        /**
         * Returns a cryptographically secure random integer that is not zero.
         */
        @JvmStatic
        fun nextNonZeroInt(): Int {
            val random = SecureRandom()
            val bytes = ByteArray(4)

            var i = 0
            // A zero result is drawn again, so the loop ends only on a value in 1..Int.MAX_VALUE.
            while (i == 0) {
                random.nextBytes(bytes)
                // Masking the first byte with 0x7F clears the sign bit, so the assembled int is
                // never negative; for example bytes FF 00 00 01 give 0x7F000001 = 2130706433.
                i = (bytes[0].toInt() and 0x7F) shl 24 or
                        ((bytes[1].toInt() and 0xFF) shl 16) or
                        ((bytes[2].toInt() and 0xFF) shl 8) or
                        (bytes[3].toInt() and 0xFF)
            }
            return i
        }
    }
    /**
     * Type aliases go through createInstance and so produce a FunctionRef, the same as functions
     * and accessors.
     */
    override fun visitTypeAlias(node: AliasNode, o: Any): Any {
        return createInstance(node, o)
    }

    /**
     * Shares this object's monitor with containsKeyId and newKey, so the keyset is not built while
     * a new key id is being chosen; a keyset with zero keys is rejected before it is wrapped in a
     * kind-3 KindAdapter.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun getKeysetHandle(): KindAdapter {
        val keysetHandle = (delegate as KeysetBuilder).build() as KeysetMessage
        if (keysetHandle.keyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return KindAdapter(3, keysetHandle)
    }

    /**
     * Chooses one of six reference classes from two facts, whether a backing field exists and how
     * many accessors are present; a property with a backing field and only a getter, for example,
     * gives BackedPropertyRef1.
     */
    override fun visitProperty(node: PropertyNode, o: Any): Any {
        // Each present accessor adds 1, so the count is 0, 1 or 2.
        val accessors = (if (node.getter != null) 1 else 0) + (if (node.setter != null) 1 else 0)
        val hasBackingField = node.hasBackingField
        val nameResolver = delegate as ReflectionContainer
        if (hasBackingField) {
            when (accessors) {
                0 -> return BackedPropertyRef0(nameResolver, node)
                1 -> return BackedPropertyRef1(nameResolver, node)
                2 -> return BackedPropertyRef2(nameResolver, node)
            }
        } else {
            when (accessors) {
                0 -> return PropertyRef0(nameResolver, node)
                1 -> return PropertyRef1(nameResolver, node)
                2 -> return PropertyRef2(nameResolver, node)
            }
        }
        throw ReflectionError("Unsupported property: $node")
    }

    /**
     * Keeps the toolbar's stored insets in step with the window and consumes the system insets in
     * the returned wrapper.
     */
    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val collapsingToolbarLayout = delegate as CollapsingToolbarLayout
        val viewMap = ViewSupport.viewMap
        // A layout that does not fit system windows stores null, so it lays out as if no insets
        // applied.
        val newInsets = if (collapsingToolbarLayout.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // Layout is requested only when the stored insets actually change, which avoids a relayout
        // on every repeated inset dispatch.
        if (collapsingToolbarLayout.lastInsets != newInsets) {
            collapsingToolbarLayout.lastInsets = newInsets
            collapsingToolbarLayout.requestLayout()
        }
        return insets.impl.consumeSystemInsets()
    }

    /**
     * Linear scan over the builder's current key list; synchronized so it sees a stable list while
     * newKey draws ids.
     */
    @Synchronized
    fun containsKeyId(i: Int): Boolean {
        val unmodifiableList =
            Collections.unmodifiableList(((delegate as KeysetBuilder).instance as KeysetMessage).keyList())
        for (key in unmodifiableList) {
            if ((key as KeyEntry).keyId() == i) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the memory-cache key for an image request, or returns null when no keyer can produce
     * one, in which case the request has no memory-cache key.
     */
    fun resolveCacheKey(request: LoadRequest, data: Any, options: LoadOptions, events: ImageEvents): CacheKey? {
        var extras = request.memoryCacheKeyExtras
        val keyers = (delegate as ImageEngine).components.keyers
        var s: String? = null
        // Keyers are tried in registration order; a keyer whose type token rejects the data is
        // skipped, and one that returns null lets the next keyer try.
        for (i in 0 until keyers.size) {
            val entry = keyers[i] as PairValue
            val keyer = entry.first as CacheKeyer
            if ((entry.second as TypeToken).accepts(data)) {
                s = keyer.key(data, options)
                if (s != null) {
                    break
                }
            }
        }
        if (s == null) {
            return null
        }
        val transformationsKey = RequestExtras.transformationsKey
        if ((ExtrasSupport.getExtra(request, transformationsKey) as List<*>).isNotEmpty()) {
            // The extras map is copied before it is changed, so the request's own map is left
            // untouched.
            extras = extras.toMutableMap()
            val list = ExtrasSupport.getExtra(request, transformationsKey) as List<*>
            if (list.size > 0) {
                // A transformation entry cannot be used for the key here.
                list[0]!!
                throw ClassCastException()
            }
            // Recording the target size in the key lets readFromMemoryCache compare it directly
            // instead of checking pixel sizes.
            extras["coil#transformation_size"] = options.size.toString()
        }
        return CacheKey(s, extras)
    }

    /**
     * Generates a new key from the template [b] under a fresh, unused key id.
     *
     * @throws GeneralSecurityException if the new key cannot be created
     */
    @Throws(GeneralSecurityException::class)
    fun newKey(b: KeyTemplateMessage): KeyEntry {
        // The outer and inner blocks lock the same monitor, which Kotlin's synchronized allows
        // reentrantly, as it also does for the nested containsKeyId call.
        synchronized(this) {
            val keyData = KeyFactories.newKeyData(b)
            var i: Int
            synchronized(this) {
                // Ids are drawn until one is not already in the keyset, so the new key never
                // reuses an existing id.
                i = nextNonZeroInt()
                while (containsKeyId(i)) {
                    i = nextNonZeroInt()
                }
            }
            var prefixType = b.prefixType()
            // An unknown prefix type from the template is replaced by TINK, so every created key
            // carries a defined output prefix.
            if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
                prefixType = OutputPrefixType.TINK
            }

            val builder = KeyEntry.newBuilder()
            // Each setter writes to builder.instance directly, so copyOnWrite runs first every
            // time to give the builder its own mutable copy.
            builder.copyOnWrite()
            KeyEntry.setKeyData(builder.instance as KeyEntry, keyData)
            builder.copyOnWrite()
            KeyEntry.setKeyId(builder.instance as KeyEntry, i)
            builder.copyOnWrite()
            // New keys always start enabled.
            KeyEntry.setStatus(builder.instance as KeyEntry, KeyStatusType.ENABLED)
            builder.copyOnWrite()
            KeyEntry.setOutputPrefixType(builder.instance as KeyEntry, prefixType)
            return builder.build() as KeyEntry
        }
    }

    /**
     * Forwards an inserted range to the adapter's observers so attached views update.
     */
    fun onItemRangeInserted(i: Int, i1: Int) {
        return (delegate as ItemAdapter).observable.notifyRangeInserted(i, i1)
    }

    /**
     * Simple types, classifiers, constructors, ranges, variance, type parameters, enums and
     * unknown nodes all yield null here, meaning no reference object is built for them.
     */
    override fun visitSimpleType(node: SimpleTypeNode, o: Any): Any? {
        return null
    }

    /**
     * Forwards a removed range to the adapter's observers in the same way as insertions.
     */
    fun onItemRangeRemoved(i: Int, i1: Int) {
        return (delegate as ItemAdapter).observable.notifyRangeRemoved(i, i1)
    }


    /**
     * A definition with no registry entry leaves the registry unchanged.
     */
    fun unlinkDefinition(definition: ComponentDefinition) {
        val entry = (delegate as DefinitionRegistry).lookup(definition) as WaiterNode?
        if (entry != null) {
            // Walk the successors until the ring leads back to the entry.
            var node = LinkedNode.nextUpdater.get(entry) as LinkedNode
            while (node != entry) {
                node = node.nextNode()
            }
        }
    }

    /**
     * Sends the flag as int 1 or 0 under transaction code 8; a RemoteException is rethrown
     * unchecked as RuntimeRemoteException, as in every transaction method below.
     */
    fun writeBoolean(z: Boolean) {
        try {
            val proxy: BinderProxyBase = delegate as UiSettingsProxy
            val parcel: Parcel = proxy.obtainParcel()
            val marker = ParcelCodec.marker
            parcel.writeInt(if (z) 1 else 0)
            proxy.transact(parcel, 8)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun visitFunction(node: FunctionNode, o: Any): Any {
        return createInstance(node, o)
    }

    override fun visitClassifier(node: ClassifierNode, o: Any): Any? {
        return null
    }

    override fun visitConstructor(node: ConstructorNode, o: Any): Any? {
        return null
    }

    /**
     * Sends a fixed 0 flag under transaction code 2.
     */
    fun remoteCall2() {
        try {
            val proxy: BinderProxyBase = delegate as UiSettingsProxy
            val parcel: Parcel = proxy.obtainParcel()
            val marker = ParcelCodec.marker
            parcel.writeInt(0)
            proxy.transact(parcel, 2)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Sends a fixed 0 flag under transaction code 18.
     */
    fun remoteCall18() {
        try {
            val proxy: BinderProxyBase = delegate as UiSettingsProxy
            val parcel: Parcel = proxy.obtainParcel()
            val marker = ParcelCodec.marker
            parcel.writeInt(0)
            proxy.transact(parcel, 18)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Sends a fixed 0 flag under transaction code 3.
     */
    fun remoteCall3() {
        try {
            val proxy: BinderProxyBase = delegate as UiSettingsProxy
            val parcel: Parcel = proxy.obtainParcel()
            val marker = ParcelCodec.marker
            parcel.writeInt(0)
            proxy.transact(parcel, 3)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Checks a product query before storing it: the list must be non-empty, and apart from
     * "play_pass_subs" every product must share one type.
     */
    fun setProducts(arrayList: ArrayList<ProductRequest>) {
        if (arrayList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val hashSet = HashSet<String>()
        val iterator = arrayList.iterator()
        while (iterator.hasNext()) {
            val product = iterator.next()
            // "play_pass_subs" entries are ignored in the type check, so ["subs",
            // "play_pass_subs"] passes while ["inapp", "subs"] throws.
            if ("play_pass_subs" != product.productType) {
                hashSet.add(product.productType)
            }
        }
        if (hashSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // The validated list replaces the delegate, so later calls on this instance see the
        // converted product list.
        delegate = com.google.android.gms.internal.play_billing.d_2.u(arrayList)
    }

    /**
     * Sends a fixed 1 flag under transaction code 7.
     */
    fun remoteCall7() {
        try {
            val proxy: BinderProxyBase = delegate as UiSettingsProxy
            val parcel: Parcel = proxy.obtainParcel()
            val marker = ParcelCodec.marker
            parcel.writeInt(1)
            proxy.transact(parcel, 7)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Sends a fixed 0 flag under transaction code 1.
     */
    fun remoteCall1() {
        try {
            val proxy: BinderProxyBase = delegate as UiSettingsProxy
            val parcel: Parcel = proxy.obtainParcel()
            val marker = ParcelCodec.marker
            parcel.writeInt(0)
            proxy.transact(parcel, 1)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Sends a fixed 1 flag under transaction code 5.
     */
    fun remoteCall5() {
        try {
            val proxy: BinderProxyBase = delegate as UiSettingsProxy
            val parcel: Parcel = proxy.obtainParcel()
            val marker = ParcelCodec.marker
            parcel.writeInt(1)
            proxy.transact(parcel, 5)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Fails the held completer with the given throwable.
     */
    override fun setException(throwable: Throwable) {
        return (delegate as ResultCompleter).fail(throwable)
    }

    /**
     * A null result from the inner converter becomes an empty Optional instead of null.
     */
    override fun toOptional(value: Any?): Any {
        val body = value as ResponseContent?
        return Optional.ofNullable((delegate as BodyConverter).toOptional(body))
    }

    /**
     * For kind 21, whose constructor stores a CountDownLatch(1), success only releases the waiting
     * thread; other kinds pass the value to the completer.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            21 -> return (delegate as CountDownLatch).countDown()
            else -> {
                val completer = delegate as ResultCompleter
                try {
                    completer.set(o)
                } catch (th: Throwable) {
                    // If setting the value throws, the completer is failed with that throwable, so
                    // its waiters are not left pending.
                    completer.fail(th)
                }
                return
            }
        }
    }

    /**
     * Completion releases the same latch as success and error, so a waiter wakes on any outcome.
     */
    override fun onComplete() {
        return (delegate as CountDownLatch).countDown()
    }

    /**
     * A null status throws a NullPointerException before the deferred result is completed.
     */
    override fun postRequest(c: BillingStatus?, arrayList: ArrayList<*>?) {
        val result = ProductQueryResult(c!!, arrayList)
        return (delegate as DeferredResult).complete(result)
    }

    /**
     * A null JSON string yields null without calling the codec.
     */
    fun getList(s: String?): List<*>? {
        if (s != null) {
            return (delegate as JsonCodec).fromJson(s) as List<*>?
        }
        return null
    }

    /**
     * Builds a values snapshot from the builder and returns its entries.
     */
    override fun getKeys(): Set<*> {
        return (UtilFunctions.buildValues(delegate as BasicValuesBuilder) as ValuesSnapshot).entrySet()
    }

    /**
     * Corrects [codewords] in place; mode 0 uses every codeword, modes 1 and 2 only the
     * even or odd positions.
     */
    @Throws(ChecksumException::class)
    fun decodeReedSolomon(codewords: ByteArray, start: Int, dataCount: Int, ecCount: Int, mode: Int) {
        // Example for mode 1 with dataCount 4 and ecCount 6: total 10, words has 5 slots filled
        // from even indices 0, 2, 4, 6, 8, and the decoder is told there are 6 / 2 = 3
        // error-correction symbols.
        val total = dataCount + ecCount
        val words = IntArray(total / (if (mode == 0) 1 else 2))
        for (i in 0 until total) {
            if (mode == 0 || i % 2 == mode - 1) {
                // Masking with 255 turns a signed byte such as -1 into 255, the symbol range the
                // decoder works in.
                words[i / (if (mode == 0) 1 else 2)] = 255 and codewords[i + start].toInt()
            }
        }
        try {
            (delegate as KindAdapter).decode(words, ecCount / (if (mode == 0) 1 else 2))
        } catch (unused: ReedSolomonException) {
            // A decode failure is reported as ZXing's ChecksumException.
            throw ChecksumException.getChecksumInstance()
        }
        // Only data positions are written back; corrected error-correction symbols are dropped.
        for (i in 0 until dataCount) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewords[i + start] = words[i / (if (mode == 0) 1 else 2)].toByte()
            }
        }
    }

    /**
     * Makes at most two attempts: a ProviderException or GeneralSecurityException from the first
     * triggers one delayed retry, and a failure of the retry propagates to the caller.
     */
    @Throws(GeneralSecurityException::class)
    fun decryptWithRetry(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray {
        try {
            return decrypt(ciphertext, associatedData)
        } catch (e: ProviderException) {
            Log.w("d", "encountered a potentially transient KeyStore error, will wait and retry", e)
            return retryDelay(ciphertext, associatedData)
        } catch (e2: GeneralSecurityException) {
            Log.w(
                "d",
                "encountered a potentially transient KeyStore error, will wait and retry",
                e2
            )
            return retryDelay(ciphertext, associatedData)
        }
    }

    @Throws(GeneralSecurityException::class)
    private fun retryDelay(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray {
        // Waits a random 0 to 99 ms before the second attempt.
        val random = (Math.random() * 100.0).toInt().toLong()
        try {
            Thread.sleep(random)
        } catch (unused: InterruptedException) {
        }
        return decrypt(ciphertext, associatedData)
    }

    /**
     * Expects the layout written by encrypt: a 12-byte nonce, then the encrypted bytes, then a
     * 16-byte tag, so 28 bytes is the shortest valid input.
     */
    @Throws(GeneralSecurityException::class)
    fun decrypt(ciphertext: ByteArray, associatedData: ByteArray?): ByteArray {
        if (ciphertext.size < 28) {
            throw GeneralSecurityException("ciphertext too short")
        }
        // The 128-bit tag length and the nonce taken from bytes 0 to 11 must match what encrypt
        // used.
        val params =
            GCMParameterSpec(128, ciphertext, 0, 12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, delegate as SecretKey, params)
        // Associated data must be the same as at encryption, or tag verification fails with a
        // GeneralSecurityException.
        cipher.updateAAD(associatedData)
        return cipher.doFinal(
            ciphertext, 12, ciphertext.size - 12
        )
    }

    override fun visitRange(node: RangeNode, o: Any): Any? {
        return null
    }

    override fun visitVariance(node: VarianceNode, o: Any): Any? {
        return null
    }

    /**
     * Functions, aliases and accessors all become FunctionRef objects bound to the same reflection
     * container.
     */
    override fun createInstance(node: FunctionLikeNode, data: Any): Any {
        return FunctionRef(delegate as ReflectionContainer, node)
    }

    override fun visitTypeParameter(node: TypeParameterNode, o: Any): Any? {
        return null
    }

    /**
     * Subtracting the top margin makes the margin count as part of the child's extent; a decorated
     * top of 40 with an 8 px margin gives 32.
     */
    override fun getDecoratedTopWithMargin(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return (delegate as RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }

    /**
     * Stored keys are decoded on the way out, so callers see plain names.
     */
    override fun names(): Set<*> {
        val keys = ((delegate as BasicValuesBuilder).values as Map<*, *>).keys
        return keys.map { UrlCodec.decodeComponent(it as String, 0, 0, 15) }.toSet()
    }

    override fun getItemCount(): Int {
        return (delegate as RecyclerView.LayoutManager).paddingTop
    }

    /**
     * Resumes the suspended call with the failure, so the caller's coroutine throws it.
     */
    override fun onFailure(call: HttpCall, throwable: Throwable) {
        return (delegate as SuspendedCall<Any?>).resumeWith(Result.failure(throwable))
    }

    /**
     * Non-successful responses resume the caller with an HttpException wrapping the reply; a
     * successful one resumes with its body, which may be null.
     */
    override fun onResponse(call: HttpCall, t: HttpReply) {
        val successful = t.rawResponse.isSuccessful()
        val continuation = delegate as SuspendedCall<Any?>
        if (successful) {
            continuation.resumeWith(Result.success(t.body))
            return
        }
        continuation.resumeWith(
            Result.failure(
                HttpException(
                    t
                )
            )
        )
    }

    override fun visitEnum(node: EnumNode, o: Any): Any? {
        return null
    }

    /**
     * @throws GeneralSecurityException if encryption fails
     */
    @Throws(GeneralSecurityException::class)
    fun encrypt(plaintext: ByteArray, associatedData: ByteArray?): ByteArray {
        // 2147483619 is Int.MAX_VALUE minus 28, so the output size plaintext.size + 28 cannot
        // overflow.
        if (plaintext.size > 2147483619) {
            throw GeneralSecurityException("plaintext too long")
        }
        // Room for the 12-byte nonce, the ciphertext and the 16-byte tag.
        val ciphertext = ByteArray(plaintext.size + 28)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No parameters are passed, so the provider generates the nonce, which is read back from
        // cipher.iv afterwards.
        cipher.init(Cipher.ENCRYPT_MODE, delegate as SecretKey)
        cipher.updateAAD(associatedData)
        // encryption
        cipher.doFinal(plaintext, 0, plaintext.size, ciphertext, 12)
        // nonce
        System.arraycopy(
            cipher.iv,
            0,
            ciphertext,
            0,
            12
        )
        return ciphertext
    }


    /**
     * Maps a class id to a JVM binary name and loads it through the delegate class loader; returns
     * null when either the class is not found or no runtime class can be built from it.
     */
    fun loadClass(
        classId: ClassId,
        jvmMetadataVersion: MetadataVersion,
    ): LookupResult? {
        // Nested classes use '$' in JVM names, so "Outer.Inner" becomes "Outer$Inner"; in package
        // "a.b" the full name is "a.b.Outer$Inner", and in the root package there is no prefix.
        val relativeName = classId.relativeClassName.asString().replace('.', '$')
        val className = if (!classId.packageFqName.isRoot) {
            classId.packageFqName.toString() + "." + relativeName
        } else {
            relativeName
        }

        val cls: Class<*>? =
            LoaderFunctions.tryLoadClass(delegate as ClassLoader, className)
        if (cls != null) {
            val kotlinClass = RuntimeClassFactory.create(cls)
            if (kotlinClass != null) {
                return LookupResult(19, kotlinClass)
            }
        }
        return null

    }

    /**
     * Returns the memory cache entry for [key] only if it still suits the requested [size].
     */
    fun readFromMemoryCache(
        request: LoadRequest,
        key: CacheKey,
        size: TargetSize,
        scale: Scale,
    ): CacheValue? {
        // Returns null without touching the cache when the request's policy disables reading.
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache =
                (delegate as ImageEngine).settings.memoryCacheLazy.value as LayeredMemoryCache?
            var cached: CacheValue? = null
            if (memoryCache != null) {
                // The strong cache is checked first; the weak cache is searched only on a miss
                // there.
                cached = memoryCache.strongCache.get(key)
                if (cached == null) {
                    val weakCache = memoryCache.weakCache
                    // The weak cache's lock is held while its entry lists are read and cleaned,
                    // since the lists are shared with other threads.
                    synchronized(weakCache.lock) {
                        val list = weakCache.entries[key] as ArrayList<*>?
                        if (list != null) {
                            // The first entry whose image has not been collected wins; collected
                            // entries are skipped.
                            for (i in 0 until list.size) {
                                val entry = list[i] as WeakEntry
                                val image = entry.imageRef.get() as CachedImage?
                                cached = if (image != null) {
                                    CacheValue(image, entry.entryExtras)
                                } else {
                                    null
                                }
                                if (cached != null) {
                                    break
                                }
                            }
                            // Cleanup runs after every lookup that finds a list.
                            weakCache.cleanUp()
                        }
                    }
                }
            }
            val found = cached
            if (found != null) {
                val image = found.image
                val bitmapImage = image as? BitmapBackedImage
                // A hardware bitmap is rejected when the request does not allow hardware bitmaps;
                // a null config is treated as ARGB_8888, which is not hardware.
                val checkSize = if (bitmapImage != null) {
                    val config = bitmapImage.bitmap.config
                    !(UtilFunctions.isHardware(config ?: Bitmap.Config.ARGB_8888) &&
                            !(ExtrasSupport.getExtra(request, RequestExtras.allowHardwareKey) as Boolean))
                } else {
                    true
                }
                val valid = if (checkSize) {
                    val isSampled = found.valueExtras["coil#is_sampled"] as? Boolean ?: false
                    // For the original size, only entries that were not sampled down are accepted.
                    if (size == TargetSize.ORIGINAL) {
                        !isSampled
                    } else {
                        // Present only when resolveCacheKey recorded a target size for
                        // transformations; then the sizes must match exactly as strings.
                        val transformationSize = key.keyExtras["coil#transformation_size"]
                        if (transformationSize != null) {
                            transformationSize == size.toString()
                        } else {
                            val srcWidth = image.pixelWidth()
                            val srcHeight = image.height
                            // A dimension that is not a pixel value becomes Int.MAX_VALUE, which
                            // the exact branch treats as matching any size.
                            val dstWidth = (size.widthDimension as? PixelDimension)?.px ?: Int.MAX_VALUE
                            val dstHeight = (size.heightDimension as? PixelDimension)?.px ?: Int.MAX_VALUE
                            val multiplier = LoaderFunctions.computeSizeMultiplier(
                                srcWidth,
                                srcHeight,
                                dstWidth,
                                dstHeight,
                                scale
                            )
                            val allowInexactSize = SizeRules.allowInexactSize(request)
                            val sizeMatches = if (allowInexactSize) {
                                // The multiplier is capped at 1, so the inexact check only
                                // accounts for downscaling.
                                val downSampleMultiplier = multiplier.coerceAtMost(1.0)
                                abs(dstWidth - srcWidth * downSampleMultiplier) <= 1.0 ||
                                        abs(dstHeight - downSampleMultiplier * srcHeight) <= 1.0
                            } else {
                                // Does the requested size match the stored size?
                                (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE ||
                                        abs(dstWidth - srcWidth) <= 1) &&
                                        (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE ||
                                                abs(dstHeight - srcHeight) <= 1)
                            }
                            // Without a size match, the entry is still accepted unless exact
                            // sizing would need scaling (multiplier not 1) or a sampled image
                            // would have to be enlarged (multiplier above 1).
                            sizeMatches ||
                                    !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                        }
                    }
                } else {
                    false
                }
                if (valid) {
                    return found
                }
            }
        }

        return null
    }

    /**
     * Only one completer may be attached; a second call fails the state check before the field is
     * overwritten.
     */
    override fun setFuture(b: ResultCompleter): Any {
        val chain = delegate as ChainedFuture
        Checks.checkState("The result can only set once!", chain.completer == null)
        chain.completer = b
        return "FutureChain[$chain]"
    }

    /**
     * Height minus bottom padding is the lowest row the layout manager's children may reach.
     */
    override fun getUnfilledCount(): Int {
        val layoutManager = delegate as RecyclerView.LayoutManager
        return layoutManager.height - layoutManager.paddingBottom
    }

    /**
     * Names and values are encoded with different flags before storage, and getValues and names
     * decode them the same way on the way back out.
     */
    override fun addHeaderValues(name: String, values: Iterable<String>) {
        val encodedName = UrlCodec.encodeComponent(name, false)
        val encodedValues = values.map { UrlCodec.encodeComponent(it, true) }
        return (delegate as BasicValuesBuilder).addHeaderValues(encodedName, encodedValues)
    }

    /**
     * Errors release the latch like success and completion.
     */
    override fun onError(exc: Exception) {
        return (delegate as CountDownLatch).countDown()
    }

    override fun getChildAt(i: Int): View? {
        return (delegate as RecyclerView.LayoutManager).getChildAt(i)
    }

    /**
     * Adding the bottom margin makes the margin count as part of the child's extent, matching the
     * top edge helper.
     */
    override fun getDecoratedBottomWithMargin(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        val layoutManager = delegate as RecyclerView.LayoutManager
        return layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin
    }

    override fun visitNode(node: AccessorNode, o: Any): Any {
        return createInstance(node, o)
    }

    override fun visitUnknown(node: UnknownNode, o: Any): Any? {
        return null
    }

    /**
     * The name is encoded the same way as when stored, so lookups find the key; a missing name
     * yields null.
     */
    override fun getValues(name: String): List<String>? {
        val encodedName = UrlCodec.encodeComponent(name, false)
        val stored = (delegate as BasicValuesBuilder).getValues(encodedName)
        if (stored != null) {
            return stored.map { UrlCodec.decodeComponent(it, 0, 0, 11) }
        }
        return null
    }

    /**
     * Kinds without a case here, apart from 29, get a new DefinitionRegistry; kind 29 leaves the
     * delegate null.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            13 -> delegate = KindAdapter(4, GaloisField.codeField)
            // Quirk lookups are held as nullable, so a device without the quirk stores null.
            15 -> delegate = DeviceQuirkRegistry.current.get(SessionQuirk::class.java) as SessionQuirk?
            16 -> delegate = DeviceQuirkRegistry.current.get(SurfaceQuirk::class.java) as SurfaceQuirk?
            17 -> {
                val quirk = DeviceQuirkRegistry.current.get(CaptureQuirk::class.java) as CaptureQuirk?
                delegate = quirk
            }
            18 -> delegate = Presets.standard
            20 -> {
                val config = JsonConfig()
                // An adapter for JSON lists of boxed Long values.
                delegate = JsonMapper(config).adapter(
                    JsonTypes.parameterized(List::class.java, Long::class.javaObjectType),
                    JsonUtil.noAnnotations,
                    null
                )
            }
            // A latch with count 1, so one onSuccess, onComplete or onError call releases waiters.
            21 -> delegate = CountDownLatch(1)
            29 -> {}
            else -> delegate = DefinitionRegistry()
        }
    }

    constructor(container: ReflectionContainer) : this(0, container)

    constructor(engine: ImageEngine, logger: ImageLogger) : this(14, engine)

    /**
     * On API 28 and later the session wrapper takes no handler; older versions wrap the handler
     * for callback dispatch.
     */
    constructor(session: CameraCaptureSession, handler: Handler) : this(10, null) {
        delegate = if (Build.VERSION.SDK_INT >= 28) {
            CaptureSessionApi28(session, null)
        } else {
            CaptureSessionBase(session, KindAdapter(10, handler))
        }
    }

    @Throws(
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class
    )
    constructor(alias: String, keyStore: KeyStore) : this(6, null) {
        // The key is read without a password; a missing alias throws here, so a built instance
        // always holds a key for encrypt and decrypt.
        delegate = keyStore.getKey(alias, null) as SecretKey?
        if (delegate == null) {
            throw InvalidKeyException("Keystore cannot load the key with ID: $alias")
        }
    }

    // Copies the given values into a new list, or starts an empty one.
    constructor(
        aad: LongArray?,
    ) : this(26, null) {
        val list: LongArrayList
        if (aad != null) {
            // Copying keeps later changes to the caller's array from reaching the list.
            val array = Arrays.copyOf(aad, aad.size)
            list = LongArrayList(array.size)
            val start = list.count
            if (start < 0) {
                BoundsErrors.throwIndexOutOfBounds("")
                throw NullPointerException()
            }
            if (array.size != 0) {
                val required = array.size + start
                val content = list.content
                if (content.size < required) {
                    // Capacity grows to the larger of the required size and one and a half times
                    // the current size; a capacity of 10 needing 11 grows to 15, while one of 4
                    // needing 10 grows to 10.
                    list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val target = list.content
                val currentCount = list.count
                if (start != currentCount) {
                    // Existing elements after the insertion point are shifted right to make room
                    // before the new values are copied in.
                    target.copyInto(target, array.size + start, start, currentCount)
                }
                array.copyInto(target, start, 0, array.size)
                list.count += array.size
            }
        } else {
            // Without input the list starts empty with capacity 16.
            list = LongArrayList(16)
        }
        delegate = list
    }
}
