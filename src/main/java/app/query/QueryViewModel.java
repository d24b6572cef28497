/*
 * Holds a search query as LiveData that grows one appended number at a time up to four characters,
 * alongside LiveData for results and errors. Each public read field is the same object as its
 * mutable counterpart, so writers and observers share one instance.
 */
package app.query;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ErrorLiveData;
import app.viewmodel.BaseViewModel;

public abstract class QueryViewModel extends BaseViewModel {

    public final MutableLiveData<String> mutableQuery = new MutableLiveData<>("");
    public final MutableLiveData<String> query = mutableQuery;
    public final ErrorLiveData mutableResults = new ErrorLiveData(3);
    public final ErrorLiveData results = mutableResults;
    public final ErrorLiveData mutableError = new ErrorLiveData(3);
    public final ErrorLiveData error = mutableError;

    // Appends the digit while the query is shorter than four characters.
    public final void appendToQuery(int n) {
        String s = (String) this.query.getValue();
        if (s == null) {
            s = "";
        }
        // Example: with query "123" the check passes and "1234" is stored; a further call leaves
        // "1234" unchanged, and a null value counts as empty.
        if (s.length() < 4) {
            String s2 = (String) this.query.getValue();
            if (s2 == null) {
                s2 = "";
            }
            this.mutableQuery.setValue(s2 + n);
        }
    }
}
