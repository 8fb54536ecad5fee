/*
 * Base of child controllers, with a registry shared by the whole process. start() hands out
 * increasing ids and stores the controller under its id in the static started map, so a screen
 * opened later can find it. Results leave through resultSubject and the two callbacks.
 */
package app.handlers;

import app.session4.Transition;

import client.Client;

import controllers.ControllerCallback;

import io.reactivex.rxjava3.subjects.f_2;

import java.util.HashMap;

/**
 * A controller that a parent runs as its child (controllers.ControllerContext). Started, it is
 * kept under a new id, with which its screen is opened and finds it; its result comes on
 * resultSubject. It is a manager (managers.BaseManager), whose finished flag it keeps.
 */
public abstract class BaseController extends managers.BaseManager {
    /**
     * The map is static, so all controllers share it. start only adds to it, so a started
     * controller stays reachable through its id.
     */
    public static final HashMap<Integer, BaseController> started = new HashMap<>();
    /**
     * The last id handed out; it starts at 0, so the first id is 1.
     */
    public static int lastId;

    public final Client client;
    public Transition transition;
    public ControllerCallback resultCallback;
    public ControllerCallback errorCallback;
    public final f_2 resultSubject = new f_2();
    public Object repository;

    public BaseController(Client client) {
        this.client = client;
    }

    public final Object getRepository() {
        return repository;
    }

    public final Integer start() {
        // The increment comes before the use, so with lastId 4 the new controller gets id 5, and
        // lastId becomes 5.
        Integer id = ++lastId;
        started.put(id, this);
        return id;
    }
}
