package scoring;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

/** A preview scaling strategy whose size score is open to the comparator that orders preview sizes by it. */
public abstract class ScoreCalculator extends PreviewScalingStrategy {
    public float score(Size size, Size desired) {
        return getScore(size, desired);
    }
}
