/*
 * Maps response namespaces to parser instances in two tables, one for the main task route and one
 * for the menu route, and runs the chosen parser on a given XML text. Each parser is created once
 * here and reused for every response, so parse state lives in the parser objects. Both dispatch
 * methods are synchronized on the registry, so only one parse runs at a time per manager.
 */
package net.jalvovia.get.parser.base;

import java.util.HashMap;

import net.jalvovia.get.parser.DailyTaskListParser;
import net.jalvovia.get.parser.TaskDetailParser;
import net.jalvovia.get.parser.TaskLevelDetailParser;
import net.jalvovia.get.parser.TaskLevelListParser;
import net.jalvovia.get.parser.TaskMainParser;
import net.jalvovia.get.parser.TaskMenuParser;
import net.jalvovia.get.parser.PushMsgListParser;
import net.dorroria.goods.GoodsListParser;
import net.dorroria.goods.HotGoodsListParser;

public class ParserRegistry {
    private HashMap<String, XmlPackageParser> dispatchMap1 = new HashMap<String, XmlPackageParser>();

    private HashMap<String, XmlPackageParser> dispatchMap2 = new HashMap<String, XmlPackageParser>();

    public ParserRegistry() {
        registerPrimary();
        registerSecondary();
    }

    public void registerPrimary() {
        dispatchMap1.put("meach:task:menu2", new TaskMenuParser());
        dispatchMap1.put("meach:task:level_list",
                new TaskLevelListParser());
        dispatchMap1.put("meach:task:level_info",
                new TaskLevelDetailParser());
        dispatchMap1.put("meach:task:daily_list", new DailyTaskListParser());
        dispatchMap1.put("meach:task:daily_info", new TaskDetailParser());
        dispatchMap1.put("meach:task:main", new TaskMainParser());
        // The same gift namespace maps to GoodsListParser here and to HotGoodsListParser in the
        // secondary table; which one runs depends only on the route.
        dispatchMap1.put("meach:gift:lists", new GoodsListParser());
        dispatchMap1.put("push:http_push:push_msg", new PushMsgListParser());
    }

    public void registerSecondary() {
        dispatchMap2.put("meach:gift:lists", new HotGoodsListParser());
    }

    /**
     * The url parameter receives the full response text from the dispatch callbacks, and the
     * parser reads that text. An unknown namespace leaves the listener uncalled, and parser
     * exceptions are only printed.
     */
    public synchronized void dispatchPrimary(String url , String namespace , ResultListener listener) {
        if (dispatchMap1.get(namespace) != null) {
            XmlPackageParser parser = dispatchMap1.get(namespace);
            try {
                parser.parseXmlPackage(url, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void dispatchSecondary(String url  , String namespace , ResultListener listener) {
        if (dispatchMap2.get(namespace) != null) {
            XmlPackageParser parser = dispatchMap2.get(namespace);
            try {
                parser.parseXmlPackage(url, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
