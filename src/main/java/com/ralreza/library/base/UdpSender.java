/*
 * Sends byte arrays as UDP datagrams to port 9999 on a fixed host, one task per send on an
 * executor from ThreadPool. Each task opens its own socket, sends one packet and closes it. Errors
 * are logged, not thrown.
 */
package com.ralreza.library.base;

import com.ralreza.library.utils.Logger;
import com.ralreza.library.utils.ThreadPool;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;

public class UdpSender {

    private final String host;
    private ExecutorService executor;

    public UdpSender(String host) {
        this.host = host;
        this.executor = ThreadPool.newExecutor();
    }

    public void send(byte[] data) {
        try {
            // The host name is resolved in the UdpSendTask constructor on the caller's thread, so
            // an unknown host is logged here and nothing is queued.
            executor.submit(new UdpSendTask(host, data));
        } catch (Exception e) {
            Logger.log("UDP", e.getLocalizedMessage());
        }
    }

    private final class UdpSendTask implements Runnable {

        private InetAddress address;
        private final byte[] data;

        private UdpSendTask(String host, byte[] data) throws UnknownHostException {
            this.address = InetAddress.getByName(host);
            this.data = data;
        }

        @Override
        public void run() {
            DatagramSocket socket = null;
            try {
                // Port 0 lets the system choose any free local port.
                socket = new DatagramSocket(0);
                DatagramPacket packet = new DatagramPacket(data, data.length, address, 9999);
                socket.send(packet);
            } catch (Exception e) {
                Logger.log("UDP", e.getLocalizedMessage());
            } finally {
                try {
                    if (socket != null) {
                        socket.close();
                    }
                    Logger.log("UDP", "thread exit");
                } catch (Exception e) {
                }
            }
        }
    }
}
