/*
 * Wraps one required PaymentOrder as field 2 of message 1140, with the same write, readField and
 * print paths as the other messages. write throws RequiredFieldException when paymentOrder is
 * null, matching isInitialized. toString builds its text through a lambda that calls appendFields
 * with default options.
 */
package app.api;

import format.FieldPrinter;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import encoding.MessageWriter;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;
import java.io.IOException;
import java.util.function.Consumer;

public final class UpdateTopUpPaymentOrderMessage implements Message
{
    public PaymentOrder paymentOrder;
    
    @Override
    public boolean isInitialized()
    {
        return paymentOrder != null;
    }

    @Override
    public int getId()
    {
        return 1140;
    }

    @Override
    public void appendFields(StringSink sb, PrintOptions opt)
    {
        sb.append("ApiUpdateTopUpPaymentOrderMessage{");
        
        // Compact mode prints only the type name and "..}".
        if (opt.isCompact())
            sb.append("..}");
        else
        {
            new FieldPrinter(sb, opt)
                .printMessage(2, "paymentOrder*", paymentOrder);
            sb.append("}");
        }
    }

    @Override
    public void write(MessageWriter wr, boolean splitHeader, Class head) throws IOException
    {
        // Rejects any non-null head other than this class before writing.
        if (head != null && !head.equals(UpdateTopUpPaymentOrderMessage.class))
            throw new RuntimeException(Strings.concat(UpdateTopUpPaymentOrderMessage.class, " does not extends ", head));
        wr.writeMessageId(1, 1140);
        
        // fields are only written when no parent class header is requested
        head = (head != null && head.equals(UpdateTopUpPaymentOrderMessage.class)) ? null : head;
        
        if (head == null)
        {
            // Thrown after the message id has already been written to wr.
            if (paymentOrder == null)
                throw new RequiredFieldException("ApiUpdateTopUpPaymentOrderMessage", "paymentOrder");
            
            wr.writeMessage(2, splitHeader, splitHeader ? PaymentOrder.class : null, paymentOrder);
        }
    }

    @Override
    public void mergeFrom(MessageReader in, ExtensionRegistry pool) throws IOException
    {
        MessageUtil.mergeFrom(this, in, pool);
    }

    /**
     * Only field 2 is read; a repeat replaces the earlier paymentOrder, and other numbers return
     * false without reading.
     */
    @Override
    public boolean readField(MessageReader in, ExtensionRegistry pool, int num) throws IOException
    {
        switch (num)
        {
        case 2:
            paymentOrder = (PaymentOrder) in.readMessage(pool);
            break;
        default:
            return false;
        }
        
        return true;
    }

    @Override
    public StringSink appendTo(StringSink sb)
    {
        MessageUtil.appendTo(this, sb);
        return sb;
    }

    @Override
    public String toString()
    {
        // Produces the same text a MessageConsumer would, without needing an entry in its index
        // table.
        Consumer<StringSink> printer = sb -> appendFields(sb, PrintOptions.DEFAULT);
        return BaseLogger.buildMessage(printer);
    }
}
