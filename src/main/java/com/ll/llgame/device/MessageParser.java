/*
 * Turns a response packet into its typed protobuf message by switching on the message id. Each
 * known id parses the packet payload with that id's Response class and returns the result as a
 * plain Object. Unknown ids fall through the switch and yield null, and parse failures propagate
 * to the caller through the declared exception. decode belongs to the same ResponseParser contract
 * but returns null for every input, so only parse does any work.
 */
package com.ll.llgame.device;

import com.app.proto.CommonProto;
import com.app.proto.Proto10000;
import com.app.proto.Proto10002;
import com.app.proto.Proto1056;
import com.app.proto.Proto1217;
import com.app.proto.Proto1501;
import com.app.proto.Proto1503;
import com.app.proto.Proto1504;
import com.app.proto.Proto1505;
import com.app.proto.Proto1507;
import com.app.proto.Proto1508;
import com.app.proto.Proto1510;
import com.app.proto.Proto1512;
import com.app.proto.Proto1513;
import com.app.proto.Proto1515;
import com.app.proto.Proto1516;
import com.app.proto.Proto1517;
import com.app.proto.Proto1519;
import com.app.proto.Proto1520;
import com.app.proto.Proto1521;
import com.app.proto.Proto1523;
import com.app.proto.Proto1524;
import com.app.proto.Proto1525;
import com.app.proto.Proto1526;
import com.app.proto.Proto1527;
import com.app.proto.Proto1528;
import com.app.proto.Proto1529;
import com.app.proto.net.ProtoClient;
import com.app.proto.net.ProtoPacket;
import com.google.protobuf.MessageLite;

/**
 * Holds no fields, so one instance can serve any number of parse calls.
 */
public class MessageParser implements ProtoClient.ResponseParser {
    /**
     * A malformed payload makes parseFrom throw, and parse passes that exception on unchanged
     * because it declares throws Exception.
     */
    @Override
    public Object parse(int messageId, CommonProto.ResponsePacket message) throws Exception
    {
        // Stays null when messageId matches no case, since the switch has no default branch.
        // Callers have to read null as an unrecognized id rather than expect an exception.
        MessageLite messageDefaultInstance = null;
        switch (messageId)
        {
            // Each case keys on the numeric id that arrives with the packet. For example, id 10000
            // returns a Proto10000.Response10000 and id 1503 returns a Proto1503.Response1503.
            case 10000:
                // Ids 10000, 10002 and 1526–1529 pass getPayload() as is. The other ids pass
                // getPayload().toByteArray(). A new case must use the form its message expects, since the
                // two are not interchangeable here.
                messageDefaultInstance = Proto10000.Response10000.parseFrom(message.getPayload());
                break;

            case 10002:
                messageDefaultInstance = Proto10002.Response10002.parseFrom(message.getPayload());
                break;

            case 1217:
                // toByteArray copies the payload bytes into a fresh array, which is then parsed.
                messageDefaultInstance = Proto1217.Response1217.parseFrom(message.getPayload().toByteArray());
                break;

            case 1056:
                messageDefaultInstance = Proto1056.Response1056.parseFrom(message.getPayload().toByteArray());
                break;

            case 1503:
                messageDefaultInstance = Proto1503.Response1503.parseFrom(message.getPayload().toByteArray());
                break;

            case 1504:
                messageDefaultInstance = Proto1504.Response1504.parseFrom(message.getPayload().toByteArray());
                break;

            case 1505:
                messageDefaultInstance = Proto1505.Response1505.parseFrom(message.getPayload().toByteArray());
                break;

            case 1507:
                messageDefaultInstance = Proto1507.Response1507.parseFrom(message.getPayload().toByteArray());
                break;

            case 1508:
                messageDefaultInstance = Proto1508.Response1508.parseFrom(message.getPayload().toByteArray());
                break;

            case 1510:
                messageDefaultInstance = Proto1510.Response1510.parseFrom(message.getPayload().toByteArray());
                break;

            case 1512:
                messageDefaultInstance = Proto1512.Response1512.parseFrom(message.getPayload().toByteArray());
                break;

            case 1513:
                messageDefaultInstance = Proto1513.Response1513.parseFrom(message.getPayload().toByteArray());
                break;

            case 1515:
                messageDefaultInstance = Proto1515.Response1515.parseFrom(message.getPayload().toByteArray());
                break;

            case 1516:
                messageDefaultInstance = Proto1516.Response1516.parseFrom(message.getPayload().toByteArray());
                break;

            case 1517:
                messageDefaultInstance = Proto1517.Response1517.parseFrom(message.getPayload().toByteArray());
                break;

            case 1519:
                messageDefaultInstance = Proto1519.Response1519.parseFrom(message.getPayload().toByteArray());
                break;

            case 1520:
                messageDefaultInstance = Proto1520.Response1520.parseFrom(message.getPayload().toByteArray());

                break;
            case 1521:
                messageDefaultInstance = Proto1521.Response1521.parseFrom(message.getPayload().toByteArray());
                break;

            case 1523:
                messageDefaultInstance = Proto1523.Response1523.parseFrom(message.getPayload().toByteArray());
                break;

            case 1524:
                messageDefaultInstance = Proto1524.Response1524.parseFrom(message.getPayload().toByteArray());
                break;

            case 1525:
                messageDefaultInstance = Proto1525.Response1525.parseFrom(message.getPayload().toByteArray());
                break;

            case 1526:
                messageDefaultInstance = Proto1526.Response1526.parseFrom(message.getPayload());
                break;

            case 1527:
                messageDefaultInstance = Proto1527.Response1527.parseFrom(message.getPayload());
                break;

            case 1528:
                messageDefaultInstance = Proto1528.Response1528.parseFrom(message.getPayload());
                break;

            case 1529:
                messageDefaultInstance = Proto1529.Response1529.parseFrom(message.getPayload());
                break;


            // Listed after 1526–1529, yet parsed through toByteArray like the other 15xx ids
            // above. A switch matches on value, so the position of this case changes nothing.
            case 1501:
                messageDefaultInstance = Proto1501.Response1501.parseFrom(message.getPayload().toByteArray());
                break;

        }
        // The message comes back untyped. Callers must cast it to the Response class that matches
        // the id they handled.
        return messageDefaultInstance;
    }


    @Override
    public ProtoPacket decode(byte[] data, String cookie) {
        return null;
    }
}
