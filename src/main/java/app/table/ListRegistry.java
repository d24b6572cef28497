/*
 * Loads the tag definitions of all nineteen tag sets into one read-only list when the class loads.
 * It then indexes that list two ways: tag number to the definitions that share it, and tag number
 * to how many there are. Both maps are filled by passes over the same list, so they have the same
 * keys and each count equals the size of its list.
 */
package app.table;

import imaging.tiff.tag.TagInfo;
import imaging.tiff.tagsets.TagSetA;
import imaging.tiff.tagsets.TagSetB;
import imaging.tiff.tagsets.TagSetC;
import imaging.tiff.tagsets.TagSetD;
import imaging.tiff.tagsets.TagSetE;
import imaging.tiff.tagsets.TagSetF;
import imaging.tiff.tagsets.TagSetG;
import imaging.tiff.tagsets.TagSetH;
import imaging.tiff.tagsets.TagSetI;
import imaging.tiff.tagsets.TagSetJ;
import imaging.tiff.tagsets.TagSetK;
import imaging.tiff.tagsets.TagSetL;
import imaging.tiff.tagsets.TagSetM;
import imaging.tiff.tagsets.TagSetN;
import imaging.tiff.tagsets.TagSetO;
import imaging.tiff.tagsets.TagSetP;
import imaging.tiff.tagsets.TagSetQ;
import imaging.tiff.tagsets.TagSetR;
import imaging.tiff.tagsets.TagSetS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class ListRegistry {
    public static final List entries;
    public static final HashMap entriesByKey;
    public static final HashMap countByKey;

    static {
        // The order of these addAll calls sets the order of entries, and so the order inside each
        // per-tag list; H is added before G and L before K.
        ArrayList lyst = new ArrayList<>();
        lyst.addAll(TagSetA.tags);
        lyst.addAll(TagSetB.tags);
        lyst.addAll(TagSetC.tags);
        lyst.addAll(TagSetD.tags);
        lyst.addAll(TagSetE.tags);
        lyst.addAll(TagSetF.tags);
        lyst.addAll(TagSetH.tags);
        lyst.addAll(TagSetG.tags);
        lyst.addAll(TagSetI.tags);
        lyst.addAll(TagSetJ.tags);
        lyst.addAll(TagSetL.tags);
        lyst.addAll(TagSetK.tags);
        lyst.addAll(TagSetM.tags);
        lyst.addAll(TagSetN.tags);
        lyst.addAll(TagSetO.tags);
        lyst.addAll(TagSetP.tags);
        lyst.addAll(TagSetQ.tags);
        lyst.addAll(TagSetR.tags);
        lyst.addAll(TagSetS.tags);

        // The read-only wrapper makes entries reject changes.
        entries = Collections.unmodifiableList(lyst);

        HashMap hm = new HashMap<>();
        for (TagInfo tagInfo : (List<TagInfo>) entries) {
            // computeIfAbsent creates an empty list the first time a tag appears, and each
            // definition is then appended in list order. For example, two definitions with tag 5
            // give one key that maps to a two-element list.
            List list = (List) hm.computeIfAbsent(tagInfo.tag, new NewListFunction());
            list.add(tagInfo);
        }
        entriesByKey = hm;

        // Number of entries sharing each tag.
        HashMap counts = new HashMap<>();
        for (TagInfo tagInfo : (List<TagInfo>) entries) {
            // merge stores 1 for a tag not yet present; for a repeated tag it passes the stored
            // value and 1 to SumFunction and stores the result.
            counts.merge(tagInfo.tag, 1, new SumFunction());
        }
        countByKey = counts;
    }
}
