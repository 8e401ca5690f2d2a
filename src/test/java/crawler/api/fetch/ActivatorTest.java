/*
 * Starts an embedded Felix framework, points the fetcher at local stub files through system
 * properties, redirects stdout to a buffer, and asserts that Activator.start prints the friend ID
 * lines and Activator.stop prints the summary.
 */
package crawler.api.fetch;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Collections;

import org.apache.felix.framework.Felix;
import org.junit.Test;

public class ActivatorTest {

	@Test
	public void startPrintsFriendIDsAndStopPrintsLog() throws Exception {
		Felix felix = new Felix(Collections.singletonMap("org.osgi.framework.storage.clean", "onFirstInit"));
		felix.start();
		System.setProperty("weibo.api", new File("stubs/weibo/").toURI().toString());
		// The empty entry is skipped; 9999 is expected to fail, giving 1 failed user.
		System.setProperty("weibo.users", "1001,,1002,9999");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		Activator activator = new Activator();
		activator.start(felix.getBundleContext());
		assertEquals("1001\t2001\n1001\t2002\n1002\t2003\n", out.toString());
		out.reset();
		activator.stop(felix.getBundleContext());
		assertEquals("fetched 3 friend IDs, 1 users failed\n", out.toString());
		felix.stop();
	}
}
