/*
 * Checks the dialogs, toasts, URL intents and downloads that AppServices starts. Dialogs and
 * toasts are read from Robolectric's shadows, and started intents from the activity. Dialogs are
 * shown through the main looper, so each check first runs the looper's queue with idle or click.
 * Downloads are served by a local HTTP server.
 */
package com.welnozo.framework;

import android.app.AlertDialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static com.welnozo.framework.NativeCalls.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private App app;

	@Before
	public void setUp() {
		app = start();
	}

	/**
	 * Runs the main looper first, so a dialog posted by the last call has been shown.
	 */
	private AlertDialog shown() {
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Returns the action and data URL of the next started activity, or null when none was started;
	 * that null is how a test shows that no link was opened.
	 */
	private String startedUrl() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		return intent == null ? null : intent.getAction() + " " + intent.getDataString();
	}

	/**
	 * The last argument chooses the form: 0 gives a dialog, 1 gives a toast.
	 */
	@Test
	public void showMessageAsDialogOrToast() {
		AppServices.androidShowMessage("Title", "Hello", "OK", 0);
		assertEquals("Hello", shadowOf(shown()).getMessage());
		assertEquals("OK", shown().getButton(AlertDialog.BUTTON_POSITIVE).getText());
		AppServices.androidShowMessage("Title", "Toast", "OK", 1);
		idle();
		assertEquals("Toast", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openUrlAndUrlMessageBox() {
		AppServices.openURL("http://example.com/a");
		assertEquals(Intent.ACTION_VIEW + " http://example.com/a", startedUrl());
		AppServices.openURLMessageBox("T", "M", "OK", "Cancel", "http://example.com/b");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertNull(startedUrl());
		AppServices.openURLMessageBox("T", "M", "OK", "Cancel", "http://example.com/b");
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW + " http://example.com/b", startedUrl());
	}

	/**
	 * Counts the dialogs newly shown over the given number of showRatingAlert calls, each with a
	 * threshold of 3.
	 */
	private int ratingPrompts(int calls) {
		int before = ShadowDialog.getShownDialogs().size();
		for (int i = 0; i < calls; i++) {
			AppServices.showRatingAlert("Game", "http://example.com/rate", 3);
			idle();
		}
		return ShadowDialog.getShownDialogs().size() - before;
	}

	/**
	 * Calls 1 and 2 show nothing and call 3 prompts. The neutral button restarts the count, so the
	 * next two calls show nothing and the two after that prompt once each. The positive button
	 * opens the rating link and stops further prompts.
	 */
	@Test
	public void ratingPromptFromTheThresholdUntilAnswered() {
		assertEquals(0, ratingPrompts(2));
		assertEquals(1, ratingPrompts(1));
		assertEquals("Rate Game", shadowOf(shown()).getTitle());
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(0, ratingPrompts(2));
		assertEquals(2, ratingPrompts(2));
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW + " http://example.com/rate", startedUrl());
		assertEquals(0, ratingPrompts(3));
	}

	/**
	 * The negative button also stops prompts, but it opens no link.
	 */
	@Test
	public void declinedRatingNeverPromptsAgain() {
		assertEquals(1, ratingPrompts(3));
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, ratingPrompts(3));
		assertNull(startedUrl());
	}

	@Test
	public void askExitYesSendsTheTaskBack() {
		AppServices.askExit("Game");
		assertEquals("Confirm Exit", shadowOf(shown()).getTitle());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(shadowOf(app).isTaskMovedToBack());
		AppServices.askExit("Game");
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(shadowOf(app).isTaskMovedToBack());
	}

	private HttpServer server;

	/**
	 * Port 0 lets the system pick a free port, and the root context answers every path, including
	 * /file. An empty body is sent with length -1, which HttpServer takes as no body.
	 */
	private String serve(String body) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void downloadConfigurationGoesToTheGame() throws Exception {
		AppServices.downloadConfiguration(serve("{\"level\":3}"));
		assertEquals(1, logged("native", "configuration {\"level\":3}"));
	}

	/**
	 * After the server stops, the same URL fails to connect, which gives a second failure notice.
	 */
	@Test
	public void downloadConfigurationFailsOnEmptyBodyOrNoServer() throws Exception {
		String url = serve("");
		AppServices.downloadConfiguration(url);
		assertEquals(1, logged("native", "configuration failed"));
		server.stop(0);
		AppServices.downloadConfiguration(url);
		assertEquals(2, logged("native", "configuration failed"));
	}

	/**
	 * The file first holds longer content, so equality with "new" proves the file is replaced
	 * entirely rather than overwritten from the start.
	 */
	@Test
	public void downloadFileReplacesTheFile() throws Exception {
		File file = File.createTempFile("download", ".txt");
		Files.write(file.toPath(), "an older and longer content".getBytes("UTF-8"));
		AppServices.downloadFile(serve("new"), file.getPath());
		assertEquals("new", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		file.delete();
	}
}
