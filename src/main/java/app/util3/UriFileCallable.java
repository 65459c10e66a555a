/*
 * Packages one copy of the content at a Uri as a Callable so it can be submitted to an executor.
 * call forwards the stored uri, resolver, context and params to UriFileCopier.copyUriToFile and
 * lets any IOException escape. Because Callable is used raw, callers get an Object back and must
 * cast it.
 */
package app.util3;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class UriFileCallable implements Callable {

  public final Uri uri;

  public final ContentResolver resolver;

  public final Context context;

  public StabilityMarker params;

  public UriFileCallable(Uri uri, ContentResolver resolver, Context context, StabilityMarker parameters) {

    this.uri = uri;
    this.resolver = resolver;
    this.context = context;
  }

  @Override
  public final Object call() throws IOException {

    return UriFileCopier.copyUriToFile(uri, resolver, context, params);
  }
}
