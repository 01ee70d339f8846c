// Stand-in for the platform.
package kd.ebg.egf.common.framework.communication;

import com.google.common.io.ByteStreams;
import java.io.*;
import java.net.*;
import java.util.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static kd.ebg.egf.common.framework.conf.BankLoginConfigUtil.getBankLoginConfigValue;

public class ConnectionFactory {
    private final Map<String, String> headers = new HashMap<>();

    public void setHttpHeader(String name, String value) { headers.put(name, value); }

    public String send(String message) {
        try {
            URLConnection connection = new URL("http://" + getBankLoginConfigValue("ip") + ":" + getBankLoginConfigValue("port") + "/").openConnection();
            connection.setDoOutput(true);
            headers.forEach(connection::setRequestProperty);
            connection.getOutputStream().write(message.getBytes(UTF_8));
            return new String(ByteStreams.toByteArray(connection.getInputStream()), UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
