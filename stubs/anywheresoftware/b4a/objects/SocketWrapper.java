// Stand-in for the B4A Network library's SocketWrapper/ServerSocketWrapper, written from this app's calls.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SocketWrapper {
	public static class ServerSocketWrapper extends AbsObjectWrapper<ServerSocket> {
		/** The first non-loopback IPv4 address of an interface that is up; "127.0.0.1" when there is none. */
		public String GetMyIP() {
			try {
				for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
					if (!ni.isUp() || ni.isLoopback())
						continue;
					for (InetAddress a : Collections.list(ni.getInetAddresses()))
						if (a instanceof Inet4Address && !a.isLoopbackAddress())
							return a.getHostAddress();
				}
			} catch (Exception e) {
				// no interfaces readable: treated as no network
			}
			return "127.0.0.1";
		}

		public void Close() throws IOException {
			ServerSocket s = getObjectOrNull();
			if (s != null)
				s.close();
		}
	}
}
