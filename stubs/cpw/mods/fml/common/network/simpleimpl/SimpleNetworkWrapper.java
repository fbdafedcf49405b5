// Stand-in for FML's message channel between the client and the trade server. A message crosses
// as its discriminator byte and its toBytes bytes; the receiving side reads a fresh message with
// fromBytes and hands it to the handler registered for that side. A non-null reply goes back.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class SimpleNetworkWrapper {
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageType, int discriminator, Side side) {
        discriminators.put(messageType, discriminator);
        types.put(discriminator, messageType);
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(discriminator, (IMessageHandler<IMessage, IMessage>) handlerClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot make the handler " + handlerClass, e);
        }
    }

    public void sendToServer(IMessage message) {
        ByteBuf buf = encode(message);
        Minecraft.print("to server: " + message.getClass().getSimpleName() + " " + ByteBufUtil.hexDump(buf, 1, buf.readableBytes() - 1));
        deliver(buf, Side.SERVER);
    }

    /**
     * The trade server's send to this client.
     */
    public void sendToClient(IMessage message) {
        // FML has no such call; a server there reaches one client with sendTo and that client's
        // player.
        deliver(encode(message), Side.CLIENT);
    }

    private ByteBuf encode(IMessage message) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass());
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        return buf;
    }

    private void deliver(ByteBuf buf, Side side) {
        int received = buf.readUnsignedByte();
        IMessageHandler<IMessage, IMessage> handler = handlers.getOrDefault(side, Collections.emptyMap()).get(received);
        if (handler == null) {
            return;
        }
        try {
            IMessage fresh = types.get(received).getDeclaredConstructor().newInstance();
            fresh.fromBytes(buf);
            IMessage reply = handler.onMessage(fresh, new MessageContext(side));
            if (reply != null) {
                if (side == Side.SERVER) {
                    sendToClient(reply);
                } else {
                    sendToServer(reply);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
