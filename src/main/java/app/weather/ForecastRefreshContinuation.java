/*
 * Holds loadForecast's locals across suspension points. Each resume stores the result, sets the
 * sign bit of state and calls loadForecast again with this same object, so it can read the saved
 * fields to continue.
 */
package app.weather;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/*
 * Suspend state machine for WeatherForecastViewModel.loadForecast.
 */
public final class ForecastRefreshContinuation extends ContinuationImpl {
    public Object cached;

    public List entries;

    public String location;

    public Object current;

    public Object previous;

    public Object response;

    public ArrayList buffer;

    /**
     * This is the view model whose loadForecast is re-entered on resume; it is fixed at
     * construction.
     */
    public final WeatherForecastViewModel owner;

    public int state;

    public Object result;

    public ForecastRefreshContinuation(WeatherForecastViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.loadForecast(this);
    }
}
