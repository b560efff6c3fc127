/*
 * Parses an IQ reply with one Reader, then turns it into a result chosen by the namespace. The
 * own-balls and delete replies go to the EventBus; every other namespace becomes an ALXmppEvent
 * passed to service.onEvent. The Reader collects everything the reply holds in a single pass, so
 * onReply only picks the parts its namespace needs. Any namespace not matched by name is treated
 * as the flower-ball ranking.
 */
package com.elvavan.cnmeach.module.throwball;

import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import net.calnovan.ALIQType;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.ServiceRequest;
import net.calnovan.TalreraService;
import net.dalrira.DeleteThrowBallEvent;
import net.dalrira.FlowerBallRanking;
import net.dalrira.FlowerBallRankingInfo;
import net.dalrira.FlowerBallRankingItem;
import net.welvelix.parser.iq.EventIQParser;
import net.welvelix.parser.iq.IQParsers;

/**
 * The throw-ball replies that no parser of IQParsers reads, as TalreraService answers them (its
 * REQUEST-HANDLERS): the own balls (MyBall on the EventBus), a deleted ball (DeleteThrowBallEvent),
 * a kick, the like ranking, a ball's record and the flower-ball boards (each an event the service
 * hands to the top screen's hook). An error element's code becomes the result code.
 */
public class BallReplyRequest extends ServiceRequest {
    public static final String NS_MY_BALLS = "jabber:moblove:ball:throwball:get";
    public static final String NS_DELETE = "jabber:moblove:userball:del";
    public static final String NS_KICK = "jabber:moblove:ball:throwball:kick";
    public static final String NS_RANKING = "jabber:moblove:ball:ranking";
    public static final String NS_RECORD = "jabber:moblove:ball:record";
    public static final String NS_FLOWERBALL_RANKING = "jabber:moblove:flowerball:ranking";

    /**
     * Fixed at construction. It selects the branch of onReply for every reply.
     */
    private final String ns;

    public BallReplyRequest(String namespace) {
        // Sent as a get with no notify action; results leave through the EventBus or
        // service.onEvent instead.
        super(namespace, ALIQType.get, null);
        this.ns = namespace;
    }

    @Override
    public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
        Reader reader = new Reader();
        // The reader is passed as its own handler, so the callbacks below fill its fields during
        // this call.
        reader.parseXml(packet, xml, reader);
        if (NS_MY_BALLS.equals(ns)) {
            MyBall myBall = new MyBall();
            myBall.balls.addAll(reader.balls);
            EventBus.getDefault().post(myBall);
            return;
        }
        if (NS_DELETE.equals(ns)) {
            // Only the error code is carried. It stays 0 when the reply has no error element.
            DeleteThrowBallEvent deleted = new DeleteThrowBallEvent();
            deleted.code = reader.code;
            EventBus.getDefault().post(deleted);
            return;
        }
        ALXmppEvent event = new ALXmppEvent();
        // Every event carries the code plus the error element's vip_num and city. The ranking
        // branch then replaces data1 with its own row.
        event.setResponseCode(reader.code);
        event.setData1(reader.vipNum);
        event.setData2(reader.city);
        if (NS_KICK.equals(ns)) {
            event.setType(ALXmppEventType.THROWAWAYBALL);
        } else if (NS_RANKING.equals(ns)) {
            event.setType(ALXmppEventType.GET_BAll_POP_LIST);
            event.setData(reader.users);
            event.setData1(reader.me);
            // more counts as true only for "1" or "true". Anything else, including a missing
            // attribute, is false.
            event.setBoolean("1".equals(reader.more) || "true".equals(reader.more));
        } else if (NS_RECORD.equals(ns)) {
            event.setType(ALXmppEventType.GET_BAll_RECORD_LIST);
            event.setData(reader.records);
            // The raw more text, unlike the ranking's boolean.
            event.setStrData1(reader.more);
        } else {
            event.setType(ALXmppEventType.XIUQIU_RANK);
            // The boards are dropped whenever the code is not 0, so a failed reply gives null
            // data.
            event.setData(reader.code == 0 ? reader.flowerRanking : null);
        }
        service.onEvent(event);
    }

    /** Reads the reply's balls, items, boards and error code. */
    static class Reader extends EventIQParser implements IQParsers.IQPacketParser {
        /**
         * Stays 0 unless an error element is met. The code attribute is parsed with -1 as its
         * fallback.
         */
        int code;
        String vipNum;
        String city;
        String more;
        final ArrayList<Ball> balls = new ArrayList<Ball>();
        final ArrayList<User> users = new ArrayList<User>();
        User me;
        final ArrayList<ThrowBallInfo> records = new ArrayList<ThrowBallInfo>();
        FlowerBallRanking flowerRanking;
        /**
         * The board whose rows are being read. A max start tag sets it and a max end tag clears
         * it, and it decides where item and me elements go.
         */
        private FlowerBallRankingInfo board;

        @Override
        public void processStartDocument() {
        }

        @Override
        public void processErrorStartTag(String tag) {
            if ("error".equals(tag)) {
                code = NumberParser.parseIntOr(getAttValue("code"), -1);
                vipNum = getAttValue("vip_num");
                city = getAttValue("city");
            }
        }

        @Override
        public void processSetStartTag(String tag) {
            processResultStartTag(tag);
        }

        @Override
        public void processGetStartTag(String tag) {
            processResultStartTag(tag);
        }

        @Override
        public void processResultStartTag(String tag) {
            if ("query".equals(tag)) {
                more = getAttValue("more");
            } else if ("ball".equals(tag)) {
                Ball ball = new Ball();
                ball.parse(this);
                balls.add(ball);
            } else if ("item".equals(tag) || "me".equals(tag)) {
                // Inside a board, item and me both become plain board rows.
                if (board != null) {
                    FlowerBallRankingItem item = new FlowerBallRankingItem();
                    item.setJid(jid(getAttValue("username")));
                    item.setNick(getAttValue("nick"));
                    item.setAvatar(getAttValue("avatar"));
                    item.setCount(NumberParser.parseIntOr(getAttValue("count"), 0));
                    item.setGold(NumberParser.parseIntOr(getAttValue("gold"), 0));
                    board.getItems().add(item);
                } else if (getAttValue("time") != null) {
                    ThrowBallInfo info = new ThrowBallInfo();
                    info.setLabel(getAttValue("label"));
                    info.setTime(NumberParser.parseLongOr(getAttValue("time"), 0));
                    info.setCount(NumberParser.parseIntOr(getAttValue("count"), 0));
                    info.setExtra(getAttValue("extra"));
                    info.setContent(getText());
                    records.add(info);
                } else {
                    User user = new User();
                    user.setJid(jid(getAttValue("username")));
                    user.setNick(getAttValue("nick"));
                    user.setmAvatar(getAttValue("avatar"));
                    user.setFans_count(getAttValue("like_num"));
                    user.setIndex(NumberParser.parseIntOr(getAttValue("index"), 0));
                    // me is the user's own row, kept out of the list. A second me element replaces
                    // the first.
                    if ("me".equals(tag)) {
                        me = user;
                    } else {
                        users.add(user);
                    }
                }
            } else if ("maxthrow".equals(tag) || "maxworth".equals(tag) || "maxgetcount".equals(tag)
                    || "maxgetworth".equals(tag)) {
                // One ranking object holds all four boards; it is created at the first board
                // element.
                if (flowerRanking == null) {
                    flowerRanking = new FlowerBallRanking();
                }
                board = new FlowerBallRankingInfo();
                board.setMyval(getAttValue("myval"));
                board.setRank(getAttValue("rank"));
                if ("maxthrow".equals(tag)) {
                    flowerRanking.setMaxthrow(board);
                } else if ("maxworth".equals(tag)) {
                    flowerRanking.setMaxworth(board);
                } else if ("maxgetcount".equals(tag)) {
                    flowerRanking.setMaxgetcount(board);
                } else {
                    flowerRanking.setMaxgetworth(board);
                }
            }
        }

        @Override
        public void processEndTag(String tag) {
            // Any end tag starting with max closes the current board.
            if (tag.startsWith("max")) {
                board = null;
            }
        }

        @Override
        public void processEndDocument() {
        }

        private static String jid(String username) {
            // Appends @mk to a bare username; null, or a name that already has an @, is returned
            // unchanged. For example, abc becomes abc@mk.
            return username != null && username.indexOf('@') < 0 ? username + "@mk" : username;
        }
    }
}
