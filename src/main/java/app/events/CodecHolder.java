/*
 * Multipurpose holder whose int count and Object data take a meaning fixed by the constructor
 * used. Every method casts data to the type it needs, so an instance serves only the methods that
 * match how it was built, and fails with ClassCastException when data holds another type.
 * Depending on construction it compresses bitmaps, drives a bottom sheet, fills a bounded object
 * array, lists codecs lazily, keeps a weak-reference bitmap cache keyed by CacheKey, reads
 * variable-length integers through an 8-byte scratch array, or serves as a reference entry
 * exposing hash and key.
 */
package app.events;

import items.Item;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import accessibility.ViewCommand;
import atoms.Atom;
import bytes.BytesResource;
import checks.Preconditions;
import collection.IntObjectMap;
import com.bumptech.glide.load.engine.Resource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.cache.ReferenceEntry;
import com.google.firebase.encoders.proto.Protobuf;
import extractor.ExtractorInput;
import lists.ListUtils;
import loadoptions.LoadOptions;
import mediautil.ParsableByteArray;
import app.cache.CacheKey;
import memorycache.WeakEntry;
import proto.ProtobufAnnotation;
import transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import state.MutableStateHolder;
import state.StatePolicies;

/** Holder of an int and an object; which role applies depends on the constructor used. */
public class CodecHolder implements CodecInfoProvider, ViewCommand, ReferenceEntry, ResourceTranscoder {
  /**
   * Per role this is the quality, state, array fill level, index mask, insertion counter since the
   * last prune, total bytes read, or hash.
   */
  public int count;
  public Object data ;

  /**
   * Uses data as the CompressFormat and count as the quality (the type-15 constructor gives JPEG
   * at 100), recycles the source resource, and returns the encoded bytes.
   */
  @Override
  public Resource compressBitmap(Resource bitmapResource, LoadOptions options) {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    Bitmap bitmap = (Bitmap) bitmapResource.get();
    bitmap.compress((Bitmap.CompressFormat) data, count, bos);
    bitmapResource.recycle();
    return new BytesResource(bos.toByteArray());
  }

  /**
   * Passes count to the BottomSheetBehavior held in data and always reports success.
   */
  @Override
  public boolean applyState(View selectedBottomSheet) {
    BottomSheetBehavior bottomSheetBehavior= (BottomSheetBehavior) data;
    bottomSheetBehavior.M(count);
    return true;
  }

  public CodecHolder()
  {
  }
  /**
   * Stores into the Object array in data while count is below its length; once full, further
   * elements are dropped. The default constructor gives 256 slots, so the 257th push is ignored.
   */
  public void pushElement(pool.PooledItem e){
    if(count < ((Object[])data).length) {
      ((Object[])data)[count++] = e;
    }
  }
  /**
   * count stays 0 and data becomes the default int encoding, which is what createSnapshot reads.
   */
  public static CodecHolder createDefault(){
    CodecHolder ret = new CodecHolder();
    ret.data = Protobuf.IntEncoding.DEFAULT;
    return ret;
  }

  public CodecHolder(Atom atom, int type){
    Preconditions.checkNotNull(atom);
    this.data = atom;
    count = type;
  }
  public CodecHolder(int type, Item... info){
    count = type;
    data = info;
  }
  /**
   * The boolean only separates this overload from the (int, Object) constructor.
   */
  public CodecHolder(int count, Object data,boolean reserved){
    this.data = data;
    this.count = count;
  }

  public CodecHolder(int type, Item info){
    count = type;
    data = new Item[]{info};
  }

  public CodecHolder(int hash, Object key) {
    data = key;
    count = hash;
  }

  /**
   * Wraps value in a new MutableStateHolder with the default policy, stores it under key in the
   * IntObjectMap from the type-13 constructor, and returns that same holder to the caller.
   */
  public MutableStateHolder putFloatEntry(int key, Float value) {
    MutableStateHolder entry = new MutableStateHolder(value, StatePolicies.DEFAULT);
    ((IntObjectMap) data).put(key,entry);
    return entry;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  /**
   * Loads the codec list on first use when data is null, passing count as the MediaCodecList kind;
   * later calls reuse the cached array.
   */
  @Override
  public int getCodecCount() {
    if (((MediaCodecInfo[]) data) == null) {
      data = new MediaCodecList(count).getCodecInfos();
    }
    return ((MediaCodecInfo[]) data).length;
  }

  /**
   * Shares the lazy load with getCodecCount; an index outside the array throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public MediaCodecInfo getCodecInfo(int index) {
    if (((MediaCodecInfo[])data) == null) {
      data =  new MediaCodecList(count).getCodecInfos();
    }
    return ((MediaCodecInfo[]) data)[index];
  }

  @Override
  public boolean isFeatureSupported(
          String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
    return capabilities.isFeatureSupported(feature);
  }

  /**
   * Type codes: 7 gives a one-element list holding null, 8 a power-of-two String table, 13 an
   * IntObjectMap with count 300, 15 the JPEG settings for compressBitmap, 16 the map used by put
   * and pruneEntries, 17 the scratch buffer for readVarLong, and any other value a 256-slot array
   * for pushElement.
   */
  public CodecHolder(int type) {
    switch (type) {
      case 7:
        count = 1;
        data = Collections.singletonList((Object) null);
        break;
      case 8:
        // 1024 slots; count holds the index mask
        int length = 2;
        // Starts at 2 and doubles nine times: 2, 4, and so on up to 1024.
        for (int i = 1; i < 10; i++) {
          length *= 2;
        }
        this.count = length - 1;
        this.data = new String[length];
        break;
      case 13:
        count = 300;
        data = new IntObjectMap();
        break;
      case 15:
        data = Bitmap.CompressFormat.JPEG;
        count = 100;
        break;
      case 16:
        data = new LinkedHashMap<CacheKey, ArrayList<WeakEntry>>();
        break;
      case 17:
        data = new ParsableByteArray(8);
        break;
      default:
        data = new Object[256];
    }
  }


  /**
   * Resets the insertion counter, then walks every key. A list of at most one reference is dropped
   * when that reference is missing or its bitmap has been collected. Longer lists lose their
   * collected references, and the key is removed once its list is empty.
   */
  public void pruneEntries() {
    count = 0;
    Iterator<Map.Entry<CacheKey, ArrayList<WeakEntry>>> entryIterator =
            ((LinkedHashMap<CacheKey, ArrayList<WeakEntry>>) data)
                    .entrySet()
                    .iterator();

    while (entryIterator.hasNext()) {
      Map.Entry<CacheKey, ArrayList<WeakEntry>> entry = entryIterator.next();
      ArrayList<WeakEntry> referenceList = entry.getValue();
      if (referenceList.size() <= 1) {
        WeakEntry reference = (WeakEntry) ListUtils.firstOrNull(referenceList);
        if (reference == null || reference.bitmap == null || reference.bitmap.get() == null) {
          entryIterator.remove();
        }
      } else {
        int size = referenceList.size();
        int deleted = 0;
        for (int i = 0; i < size; i++) {
          // Each removal shifts later elements left, so the read position lags i by the number
          // removed. For example, in a list of three where element 0 was collected, i = 1 reads
          // position 0.
          int pos = i - deleted;
          if (referenceList.get(pos).bitmap.get() == null) {
            referenceList.remove(pos);
            ++deleted;
          }
        }
        if (referenceList.isEmpty()) {
          entryIterator.remove();
        }
      }
    }
  }
  /**
   * Keeps each key's list ordered by descending size. The new entry goes in front of the first
   * entry whose size is at most fullVersion, or replaces that entry if it holds the same bitmap.
   * Example: sizes [5, 3] and fullVersion 4 give [5, 4, 3].
   */
  public synchronized void put(CacheKey key, Bitmap value, Map partialVersion, int fullVersion) {
    Object bitmapRefList = ((LinkedHashMap<CacheKey, ArrayList<WeakEntry>>)data).get(key);
    if (bitmapRefList == null) {
      bitmapRefList = new ArrayList<WeakEntry>();
      ((LinkedHashMap<CacheKey, ArrayList<WeakEntry>>)data).put(key,(ArrayList<WeakEntry>) bitmapRefList);
    }
    int bitmapHashCode = System.identityHashCode(value);
    WeakEntry newEntry =
            new WeakEntry(
                    bitmapHashCode, new WeakReference<>(value), partialVersion, fullVersion);
    int index = 0;
    boolean newEntryPlaced = false;
    for (int c = ((ArrayList<WeakEntry>) bitmapRefList).size(); index < c; index++) {
      WeakEntry iterEntry = ((ArrayList<WeakEntry>) bitmapRefList).get(index);
      if (fullVersion < iterEntry.size) {
        continue;
      }
      // The identity hash is compared first, and a matching hash is then confirmed by reference
      // identity.
      if (iterEntry.identityHashCode == bitmapHashCode &&
              iterEntry.bitmap.get() == value) {
        ((ArrayList<WeakEntry>) bitmapRefList).set(index, newEntry);
      } else {
        ((ArrayList<WeakEntry>) bitmapRefList).add(index, newEntry);
      }
      newEntryPlaced = true;
      break;
    }
    if (!newEntryPlaced) {
      ((ArrayList<WeakEntry>) bitmapRefList).add(newEntry);
    }
    // count is compared before it is incremented and pruneEntries sets it back to 0, so every
    // eleventh put since the last prune triggers a prune.
    if (count++ >= 10) {
      pruneEntries();
    }
  }

  /**
   * Expects data to hold an int encoding, as createDefault sets it.
   */
  public ProtobufAnnotation createSnapshot() {
    return new ProtobufAnnotation(count,(Protobuf.IntEncoding) data);
  }
  @Override
  public boolean isFeatureRequired(String name, MediaCodecInfo.CodecCapabilities capabilities) {
    return capabilities.isFeatureRequired(name);
  }

  @Override
  public int getHash() {
    return count;
  }

  @Override
  public Object getKey() {
    return data;
  }

  /**
   * The access-time, write-time and queue-link methods from here down all throw
   * UnsupportedOperationException, so only the hash and key accessors are usable on this entry.
   */
  @Override
  public long getAccessTime() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setAccessTime(long l) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ReferenceEntry getNextInAccessQueue() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setNextInAccessQueue(ReferenceEntry entry) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ReferenceEntry getPreviousInAccessQueue() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setPreviousInAccessQueue(ReferenceEntry entry) {
    throw new UnsupportedOperationException();
  }

  @Override
  public long getWriteTime() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setWriteTime(long l) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ReferenceEntry getNextInWriteQueue() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setNextInWriteQueue(ReferenceEntry entry) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ReferenceEntry getPreviousInWriteQueue() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setPreviousInWriteQueue(ReferenceEntry entry) {
    throw new UnsupportedOperationException();
  }

  /**
   * The count of leading zero bits in the first byte gives how many more bytes follow; count adds
   * up all bytes consumed. Example: first byte 0x41 gives one extra byte, value bits 0x01, and a
   * next byte 0x02 yields 0x0102 = 258.
   */
  public long readVarLong(ExtractorInput input) {
    input.readFully(((ParsableByteArray) data).data, 0, 1, false);
    int value = ((ParsableByteArray) data).data[0] & 0xFF;
    // A zero byte has no marker bit, so the mask search below would never stop.
    if (value == 0) {
      return Long.MIN_VALUE;
    }
    int extraBytes = 0;
    int mask = 0x80;
    while ((value & mask) == 0) {
      mask >>= 1;
      extraBytes++;
    }
    // mask ^ 0xFF clears the marker bit and the zero bits above it, keeping only the value bits of
    // the first byte.
    value &= mask ^ 0xFF;
    input.readFully(((ParsableByteArray) data).data,1, extraBytes,false);
    for (int i = 0; i < extraBytes; i++) {
      value <<= 8;
      value += ((ParsableByteArray) data).data[i + 1] & 0xFF;
    }
    count += 1 + extraBytes;
    return value;
  }
}
