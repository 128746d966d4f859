// Stands in for the legacy Firebase client's com.firebase.client.Firebase. Its server cannot be had,
// so every reference reads and writes one in-process tree, and sign-in is a plain stand-in.
package com.firebase.client;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * A reference to one location of the tree, named by the path part of its URL; the host is ignored,
 * so all references share the same tree. Listeners are called synchronously on the calling thread.
 */
public class Firebase {

    public interface AuthResultHandler {
        void onAuthenticated(AuthData authData);

        void onAuthenticationError(FirebaseError firebaseError);
    }

    public interface AuthStateListener {
        void onAuthStateChanged(AuthData authData);
    }

    public interface CompletionListener {
        void onComplete(FirebaseError firebaseError, Firebase firebase);
    }

    /**
     * Guards the tree, the listeners, the sign-in state and the push counter.
     */
    private static final Object LOCK = new Object();
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String INT_KEY = "0|-?[1-9]\\d{0,8}";
    /**
     * Firebase's key order: keys that are integers come first, by value, then the others as text.
     */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        boolean aInt = a.matches(INT_KEY), bInt = b.matches(INT_KEY);
        if (aInt && bInt) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        return aInt ? -1 : bInt ? 1 : a.compareTo(b);
    };
    /**
     * Push key alphabet, listed in ASCII order so that keys compare like the numbers they encode.
     */
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /**
     * The whole tree: TreeMaps in key order, with String, Long, Double or Boolean leaves, and null
     * when empty. A stored node is never changed; a write copies the maps along its path, so
     * snapshots keep what they were given.
     */
    private static Object root;
    private static final List<Registration> registrations = new ArrayList<>();
    private static AuthData auth;
    private static final List<AuthStateListener> authStateListeners = new ArrayList<>();
    private static long lastPushTime;
    private static long pushCount;

    private final String origin;
    private final List<String> path;

    public Firebase(String url) {
        int hostStart = url.indexOf("://");
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        origin = pathStart < 0 ? url : url.substring(0, pathStart);
        path = segments(new ArrayList<>(), pathStart < 0 ? "" : url.substring(pathStart));
    }

    private Firebase(String origin, List<String> path) {
        this.origin = origin;
        this.path = path;
    }

    /**
     * Empties the tree and drops every listener and the sign-in, as in a fresh process. No listener
     * is told. This exists only in the stand-in, for tests and the back-end stand-in.
     */
    public static void resetStandInTree() {
        synchronized (LOCK) {
            root = null;
            registrations.clear();
            auth = null;
            authStateListeners.clear();
        }
    }

    /**
     * The path may name several levels, separated by '/'.
     */
    public Firebase child(String pathString) {
        return new Firebase(origin, segments(new ArrayList<>(path), pathString));
    }

    /**
     * The last segment of the path, or null for the root.
     */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * A child under a new key: 8 characters of time, then 12 of a counter, so keys sort in the order
     * they were made and never repeat within the process.
     */
    public Firebase push() {
        long time, count;
        synchronized (LOCK) {
            time = lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime);
            count = pushCount++;
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, time >>>= 6) key[i] = PUSH_CHARS.charAt((int) (time & 63));
        for (int i = 19; i >= 8; i--, count >>>= 6) key[i] = PUSH_CHARS.charAt((int) (count & 63));
        return child(new String(key));
    }

    /**
     * Does nothing: the tree is always local.
     */
    public void keepSynced(boolean keepSynced) {
    }

    public void setValue(Object value) {
        setValue(value, null);
    }

    /**
     * Replaces the value here; null removes it. Maps, lists and the app's models (through Jackson,
     * honouring @JsonProperty) become tree form. Listeners whose value changed are called, then the
     * completion listener with no error.
     */
    public void setValue(Object value, CompletionListener listener) {
        Object node = toNode(value);
        List<Runnable> events = new ArrayList<>();
        synchronized (LOCK) {
            Object before = root;
            root = put(root, path, 0, node);
            for (Registration registration : registrations) {
                registration.collect(get(before, registration.ref.path), get(root, registration.ref.path), events);
            }
        }
        for (Runnable event : events) event.run();
        if (listener != null) listener.onComplete(null, this);
    }

    /**
     * Calls the listener at once with the current value, then after every change at or below here.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Object value = register(listener);
        listener.onDataChange(new DataSnapshot(getKey(), value));
        return listener;
    }

    /**
     * Calls the listener once with the current value.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value;
        synchronized (LOCK) {
            value = get(root, path);
        }
        listener.onDataChange(new DataSnapshot(getKey(), value));
    }

    /**
     * Reports each existing child as added at once, then every added, changed or removed child.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        TreeMap<String, Object> children = children(register(listener));
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            listener.onChildAdded(new DataSnapshot(entry.getKey(), entry.getValue()), children.lowerKey(entry.getKey()));
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        unregister(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        unregister(listener);
    }

    /**
     * Accepts any non-empty token, then tells the handler and the auth state listeners. An empty
     * token is refused with the real client's INVALID_TOKEN code (-7).
     */
    public void authWithCustomToken(String token, AuthResultHandler handler) {
        if (token == null || token.isEmpty()) {
            handler.onAuthenticationError(new FirebaseError(-7, "Invalid token"));
            return;
        }
        AuthData authData = new AuthData(token);
        List<AuthStateListener> listeners;
        synchronized (LOCK) {
            auth = authData;
            listeners = new ArrayList<>(authStateListeners);
        }
        handler.onAuthenticated(authData);
        for (AuthStateListener listener : listeners) listener.onAuthStateChanged(authData);
    }

    /**
     * Calls the listener at once with the current sign-in (null when signed out), then on changes.
     */
    public void addAuthStateListener(AuthStateListener listener) {
        AuthData authData;
        synchronized (LOCK) {
            authStateListeners.add(listener);
            authData = auth;
        }
        listener.onAuthStateChanged(authData);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        synchronized (LOCK) {
            authStateListeners.remove(listener);
        }
    }

    private Object register(Object listener) {
        synchronized (LOCK) {
            registrations.add(new Registration(this, listener));
            return get(root, path);
        }
    }

    private void unregister(Object listener) {
        synchronized (LOCK) {
            registrations.removeIf(registration -> registration.listener == listener && registration.ref.path.equals(path));
        }
    }

    private static List<String> segments(List<String> into, String pathString) {
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) into.add(segment);
        }
        return into;
    }

    @SuppressWarnings("unchecked")
    private static Object get(Object node, List<String> path) {
        for (String segment : path) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(segment) : null;
        }
        return node;
    }

    /**
     * Returns a copy of node with value at path, dropping maps left empty, as Firebase does.
     */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        String key = path.get(depth);
        Object child = put(copy.get(key), path, depth + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> children(Object node) {
        return node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>(KEY_ORDER);
    }

    /**
     * Turns a written value into tree form: whole numbers become Long and other numbers Double, lists
     * become maps keyed "0", "1", ..., nulls and empty maps are left out, and any other object goes
     * through Jackson first.
     */
    @SuppressWarnings("unchecked")
    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            long whole = ((Number) value).longValue();
            double number = ((Number) value).doubleValue();
            return whole == number ? (Object) whole : (Object) number;
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) node.put(String.valueOf(entry.getKey()), child);
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<Object>) value) {
                Object child = toNode(item);
                if (child != null) node.put(String.valueOf(index), child);
                index++;
            }
        } else {
            return toNode(MAPPER.convertValue(value, Map.class));
        }
        return node.isEmpty() ? null : node;
    }

    /**
     * One added value or child listener and the reference it was added on.
     */
    private static final class Registration {
        final Firebase ref;
        final Object listener;

        Registration(Firebase ref, Object listener) {
            this.ref = ref;
            this.listener = listener;
        }

        /**
         * Adds the calls this change asks for. Each call is skipped if the listener was removed
         * before its turn.
         */
        void collect(Object before, Object after, List<Runnable> events) {
            if (Objects.equals(before, after)) return;
            if (listener instanceof ValueEventListener) {
                ValueEventListener valueListener = (ValueEventListener) listener;
                add(events, () -> valueListener.onDataChange(new DataSnapshot(ref.getKey(), after)));
                return;
            }
            ChildEventListener childListener = (ChildEventListener) listener;
            TreeMap<String, Object> old = children(before), now = children(after);
            for (Map.Entry<String, Object> entry : old.entrySet()) {
                if (!now.containsKey(entry.getKey())) {
                    add(events, () -> childListener.onChildRemoved(new DataSnapshot(entry.getKey(), entry.getValue())));
                }
            }
            for (Map.Entry<String, Object> entry : now.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                String previousKey = now.lowerKey(entry.getKey());
                if (!old.containsKey(entry.getKey())) {
                    add(events, () -> childListener.onChildAdded(snapshot, previousKey));
                } else if (!Objects.equals(old.get(entry.getKey()), entry.getValue())) {
                    add(events, () -> childListener.onChildChanged(snapshot, previousKey));
                }
            }
        }

        private void add(List<Runnable> events, Runnable call) {
            events.add(() -> {
                boolean registered;
                synchronized (LOCK) {
                    registered = registrations.contains(this);
                }
                if (registered) call.run();
            });
        }
    }
}
