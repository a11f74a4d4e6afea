/*
 * Fills three unrelated callback roles, and each role reads owner and target as different types.
 * Only the method that matches how an instance was built may be called. As a tree callback it maps
 * a node to its view. As a function it forwards its argument to a static call. As a continuation
 * it finishes a config fetch from the connection task in target and reports the outcome to the
 * owning client.
 */
package app.treeview;

import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import app.ads.TreeNode;

import com.applovin.impl.m5_2;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.gyso.treeview.TreeViewContainer;

import app.fetch.FetchError;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;

public final class ConfigFetchContinuation
    implements TreeNode.NodeCallback, Function, Continuation
{
    public final Object owner;
    public final Object target;

    /**
     * Casts owner and target to the types the forwarded call needs, so an instance built for
     * another role throws ClassCastException here.
     */
    public final Object apply(Object obj)
    {
        return com.applovin.impl.sdk.ad.b_2.z((com.applovin.impl.sdk.ad.b_2)owner, (MotionEvent)target, (m5_2)obj);
    }

    @Override
    public final void collectView(TreeNode node)
    {
        TreeViewContainer container = (TreeViewContainer)owner;
        HashMap views = (HashMap)target;
        Object obj = TreeViewContainer.t;
        views.put(node, container.f(node).view);
    }

    public final Object then(Task task) throws Exception
    {
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2)owner;
        Task connectionTask = (Task)target;
        Clock clock = client.o;
        InputStream inputStream = null;
        InputStream errorStream = null;
        Integer responseCode = null;
        try
        {
            try
            {
                // A failed connection task becomes an IOException, so it takes the same path as a
                // network failure.
                if (!connectionTask.isSuccessful())
                {
                    throw new IOException(connectionTask.getException());
                }
                client.f = (HttpURLConnection)connectionTask.getResult();
                // The code and error stream are read before the input stream, which throws on
                // error statuses, so the finally block can pass the streams to client.b.
                responseCode = client.f.getResponseCode();
                errorStream = client.f.getErrorStream();
                inputStream = client.f.getInputStream();
                // Only a 200 reads a body. The stream from the response's own connection is closed
                // even when reading it fails, and that failure is ignored.
                if (responseCode == 200)
                {
                    synchronized (client)
                    {
                        client.c = 8;
                    }
                    client.p.e(com.google.firebase.remoteconfig.internal.e_2.g, 0);
                    com.google.firebase.remoteconfig.internal.a_2 response = client.j(client.f);
                    URLConnection connection = response.b;
                    if (connection != null)
                    {
                        InputStream is = null;
                        try
                        {
                            is = connection.getInputStream();
                            response.b(is);
                        }
                        catch (IOException ignored) {}
                        finally
                        {
                            if (is != null)
                            {
                                try
                                {
                                    is.close();
                                }
                                catch (IOException ignored) {}
                            }
                        }
                    }
                }
            }
            catch (IOException ioException)
            {
                // IO failures, including getInputStream throwing on an error status, are not
                // rethrown. The finally block decides the outcome from client.e and whatever
                // response code was read before the failure.
                if (client.e)
                {
                    synchronized (client)
                    {
                        client.c = 8;
                    }
                }
            }
        }
        finally
        {
            client.b(inputStream, errorStream);
            synchronized (client)
            {
                client.b = false;
            }
            // Retryable means client.e is false and either no code was read or the static check
            // accepts the code. For example, a failed connection task leaves responseCode null, so
            // the current time is passed to client.k.
            boolean retryable = !client.e && (responseCode == null || com.google.firebase.remoteconfig.internal.d_2.d(responseCode));
            if (retryable)
            {
                client.k(new Date(clock.currentTimeMillis()));
            }
            // A non-retryable code other than 200 becomes a FetchError carrying that code, and for
            // 403 the message comes from the error stream instead of the generic text. Every other
            // case, retryable ones included, calls client.h.
            if (!retryable && responseCode != null && responseCode.intValue() != 200)
            {
                int i = responseCode.intValue();
                String error = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[] {
                    responseCode
                });
                if (i == 403)
                {
                    error = com.google.firebase.remoteconfig.internal.d_2.f(client.f.getErrorStream());
                }
                FetchError fetchError = new FetchError(i, error, 0);
                client.g(fetchError);
            } else
            {
                client.h();
            }
        }
        // Reached only when no non-IO exception escaped. The connection reference is cleared, and
        // the continuation yields a finished task with a null result.
        client.f = null;
        return Tasks.forResult(null);
    }

    public ConfigFetchContinuation(Object obj, Object obj1)
    {
        owner = obj;
        target = obj1;
    }
}
