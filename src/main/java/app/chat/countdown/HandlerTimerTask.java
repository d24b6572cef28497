/*
 * A timer task that runs on the Timer's thread and only posts a PostedAction, built with code 1
 * and the controller, to the handler, so the controller's work runs on the handler's thread
 * instead.
 */
package app.chat.countdown;

import android.os.Handler;

import app.dispatch3.PostedAction;

import java.util.TimerTask;

public final class HandlerTimerTask
    extends TimerTask
{
    public final Handler handler;

    public final ChatCountdownController controller;

    public HandlerTimerTask(Handler handler,
                            ChatCountdownController controller)
    {
        this.handler = handler;
        this.controller = controller;
    }

    @Override
    public final void run()
    {
        handler.post(new PostedAction(1, controller));
    }

}
