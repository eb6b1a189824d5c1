/* Stand-in for the time server BjTimeUtils asks for today's date (the internet can't be reached here):
 * a local HTTP server answering any request with the current date in its Date header. The JDK's proxy
 * settings (http.proxyHost, http.proxyPort) point URLConnection at it; the code keeps its host. */
package timeserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeServer extends Thread {
	private static TimeServer sTimeServer;
	private final ServerSocket mServerSocket;

	private TimeServer() throws IOException {
		super("TimeServer");
		this.mServerSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		this.setDaemon(true);
	}

	/** Starts the server on a free port of this machine, once, and routes plain HTTP through it. */
	public static synchronized void startAsProxy() throws IOException {
		if (sTimeServer == null) {
			sTimeServer = new TimeServer();
			sTimeServer.start();
		}
		System.setProperty("http.proxyHost", sTimeServer.mServerSocket.getInetAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(sTimeServer.mServerSocket.getLocalPort()));
	}

	@Override
	public void run() {
		while (true) {
			try (Socket socket = this.mServerSocket.accept()) {
				final BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
				for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
					// the request itself does not matter
				}
				final SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
				format.setTimeZone(TimeZone.getTimeZone("GMT"));
				final OutputStream response = socket.getOutputStream();
				response.write(("HTTP/1.1 200 OK\r\nDate: " + format.format(new Date())
						+ "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
				response.flush();
			} catch (IOException e) {
				// a broken request: wait for the next one
			}
		}
	}
}
