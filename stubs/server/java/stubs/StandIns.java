/*
 * Starts the two server stand-ins (SignInStandIn for the OpenID sign-in service, ApiStandIn for
 * the app's own REST API, push registration and error-event collector) on one local HTTPS
 * server. OpenID paths (/.well-known/..., /connect/...) go to the sign-in stand-in, all other
 * requests to the API stand-in, which tells the hosts apart by the Host header. A root CA and a
 * server certificate for the app's host names are made at start; the root goes into a PKCS12 trust store that the JVM is told to
 * use (OkHttp clients built after start() pick it up; others can use clientCertificates()),
 * and a hosts file maps the names to the loopback address (-Djdk.net.hosts.file=<path>).
 */
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StandIns {

    public static final String SIGN_IN_HOST = "login.hrplatform.example";
    public static final String API_HOST = "api.hrplatform.example";
    public static final List<String> HOSTS = List.of(SIGN_IN_HOST, API_HOST, "motd.hrplatform.example",
            "log-collector.example", "functions-api.example", "localhost");
    private static final String TRUST_PASSWORD = "stand-in";

    private final String address;
    private final int port;
    private final Path hostsFile;
    private final Path trustStoreFile;
    private final SignInStandIn signIn;
    private final ApiStandIn api;
    private MockWebServer server;
    private HandshakeCertificates clientCertificates;

    /** 127.0.0.1:443, hosts file and trust store in temporary files. */
    public StandIns() { this("127.0.0.1", 443, null); }

    /**
     * @param address   loopback address to listen on (e.g. 127.0.0.1)
     * @param port      port to listen on; URLs carry ":port" unless it is 443
     * @param hostsFile where to write the hosts file (e.g. target/stand-in.hosts); null for a temp file
     */
    public StandIns(String address, int port, Path hostsFile) {
        this.address = address;
        this.port = port;
        try {
            this.hostsFile = hostsFile != null ? hostsFile : Files.createTempFile("stand-in", ".hosts");
            this.trustStoreFile = Files.createTempFile("stand-in-trust", ".p12");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.signIn = new SignInStandIn(baseUrl(SIGN_IN_HOST), baseUrl(API_HOST));
        this.api = new ApiStandIn(signIn, baseUrl(API_HOST));
    }

    /** "https://host" or "https://host:port". */
    public String baseUrl(String host) { return "https://" + host + (port == 443 ? "" : ":" + port); }

    public String signInBaseUrl() { return baseUrl(SIGN_IN_HOST); }

    public String apiBaseUrl() { return baseUrl(API_HOST); }

    public SignInStandIn signIn() { return signIn; }

    public ApiStandIn api() { return api; }

    public Path hostsFile() { return hostsFile; }

    public Path trustStore() { return trustStoreFile; }

    /** Certificates that trust the stand-in root, for OkHttp clients built in tests. */
    public HandshakeCertificates clientCertificates() { return clientCertificates; }

    /** Writes the trust store and hosts file, sets the trust-store properties, starts serving. Returns the hosts file. */
    public synchronized Path start() throws IOException {
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0)
                .commonName("Stand-in root CA").build();
        HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(root).commonName(API_HOST);
        for (String host : HOSTS) leaf.addSubjectAlternativeName(host);
        leaf.addSubjectAlternativeName("127.0.0.1");
        if (!address.equals("127.0.0.1")) leaf.addSubjectAlternativeName(address);
        HeldCertificate serverCert = leaf.build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(serverCert, root.certificate()).build();
        clientCertificates = new HandshakeCertificates.Builder().addTrustedCertificate(root.certificate()).build();

        writeTrustStore(root);
        // Clients that use the JVM defaults (HttpsURLConnection, as AppAuth does) trust the root too,
        // even when the default SSL context was made before the trust-store properties were set.
        SSLContext.setDefault(clientCertificates.sslContext());
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCertificates.sslSocketFactory());
        StringBuilder hosts = new StringBuilder(address);
        for (String host : HOSTS) hosts.append(' ').append(host);
        hosts.append('\n');
        if (hostsFile.getParent() != null) Files.createDirectories(hostsFile.getParent());
        Files.writeString(hostsFile, hosts.toString(), StandardCharsets.US_ASCII);

        server = new MockWebServer();
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        // HTTP/1.1 only: with HTTP/2 a client coalesces all host names onto one connection and
        // the requests can no longer be told apart by host.
        server.setProtocols(List.of(Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String host = request.getHeader("Host");
                if (host == null) host = request.getRequestUrl().host();
                if (host.lastIndexOf(':') > host.lastIndexOf(']')) host = host.substring(0, host.lastIndexOf(':'));
                byte[] body = request.getBody().readByteArray();
                try {
                    // The OpenID paths are answered on the sign-in host (and, harmlessly, on any
                    // other); every other path goes to the API stand-in, also on the sign-in host,
                    // which is the Production "main" host the app calls before it has read
                    // cyrevel_api_url from the access token.
                    String path = request.getRequestUrl().encodedPath();
                    boolean openId = path.startsWith("/connect/") || path.startsWith("/.well-known/");
                    return openId
                            ? signIn.handle(request, new String(body, StandardCharsets.UTF_8))
                            : api.handle(request, host.toLowerCase(), body);
                } catch (RuntimeException e) {
                    return SignInStandIn.json(500, "{\"message\":\"" + String.valueOf(e).replace("\"", "'") + "\"}");
                }
            }
        });
        server.start(InetAddress.getByName(address), port);
        return hostsFile;
    }

    private void writeTrustStore(HeldCertificate root) throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("stand-in-root", root.certificate());
            try (OutputStream out = Files.newOutputStream(trustStoreFile)) {
                store.store(out, TRUST_PASSWORD.toCharArray());
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        System.setProperty("javax.net.ssl.trustStore", trustStoreFile.toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public synchronized void stop() throws IOException {
        if (server != null) server.shutdown();
        server = null;
    }

    /** The port listened on. */
    public int port() { return server.getPort(); }
}
