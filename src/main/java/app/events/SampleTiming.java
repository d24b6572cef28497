/*
 * Mutable timing record for one sample: time, duration and keyframe flag.
 */
package app.events;

public final class SampleTiming {
      public long timeUs;
      public long durationUs;
      public boolean keyframe;
  }
