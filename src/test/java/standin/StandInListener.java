package standin;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the AI API stand-in before the first test and points the app's base URL setting at it, so that
 * the app's one network client, whichever test builds it first, talks to 127.0.0.1.
 */
public class StandInListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        // start() hands back the same URL on repeat calls, so the property holds for the whole
        // run.
        System.setProperty("chatgpt.baseUrl", ApiStandIn.start());
    }
}
