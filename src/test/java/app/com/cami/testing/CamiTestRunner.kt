package app.com.cami.testing

import org.gaul.s3proxy.AuthenticationType
import org.gaul.s3proxy.S3Proxy
import org.jclouds.ContextBuilder
import org.jclouds.blobstore.BlobStore
import org.jclouds.blobstore.BlobStoreContext
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.Backend
import java.net.ServerSocket
import java.net.URI

/**
 * Robolectric runner that starts, once per test JVM, the backend replacement (stubs/) and an
 * in-memory S3 server (s3proxy) on free loopback ports, and points the app at them through the
 * settings BuildConfig and FileUpload read. Both servers and this class stay outside the sandbox,
 * so a test reaches the same instances.
 */
class CamiTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.").doNotAcquirePackage("app.com.cami.testing.")
            .doNotAcquirePackage("org.gaul.").doNotAcquirePackage("org.jclouds.")
            .doNotAcquirePackage("org.eclipse.jetty.").doNotAcquirePackage("com.google.inject.")
            .doNotAcquirePackage("com.google.gson.")
            .build()

    override fun getTestLifecycleClass(): Class<out org.robolectric.TestLifecycle> = app.com.cami.FreshProcess::class.java

    companion object {
        val backend: Backend = Backend.start(0)
        val s3: BlobStore = ContextBuilder.newBuilder("transient")
            .credentials("cami-access-key", "cami-secret-key")
            .build(BlobStoreContext::class.java).blobStore
        val s3Url: String = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"

        init {
            s3.createContainerInLocation(null, "cami-assets")
            // files the backend names (DocumentPath "folder/key") are read from here without keys, as from the app's
            // public file host. s3proxy lets anonymous GETs of its in-memory store read only blobs with a public ACL, which
            // the app's uploads do not set: it checks no signatures.
            backend.store.fileBaseUrl = System.getProperty("stubs.fileBaseUrl", "${s3Url}cami-assets/")
            S3Proxy.builder().blobStore(s3).endpoint(URI.create(s3Url.trimEnd('/')))
                .awsAuthentication(AuthenticationType.NONE, null, null)
                .build().start()
            System.setProperty("cami.base_url", backend.baseUrl())
            System.setProperty("cami.aws_base_url", s3Url.trimEnd('/')) // no trailing slash: FileUpload builds file URLs on it
            System.setProperty("cami.cdn_url", "${s3Url}cami-assets/") // the RFI screens' file hosts
            System.setProperty("cami.attachments_url", "${s3Url}cami-assets/")
            // The host is an Android VM: Retrofit then answers enqueued calls on the main thread.
            System.setProperty("java.vm.name", "Dalvik")
            // a spinner reports a selection after layout, as on a device
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
        }
    }
}
