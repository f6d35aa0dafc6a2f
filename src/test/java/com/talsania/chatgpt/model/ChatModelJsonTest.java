package com.talsania.chatgpt.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;

public class ChatModelJsonTest {

    @Test
    public void requestAndReplyUseTheApiFieldNames() {
        Gson gson = new Gson();
        String json = gson.toJson(new ChatRequest(Collections.singletonList(new MessagesItem("user", "hi")), "gpt-4o-mini"));
        assertEquals("{\"messages\":[{\"role\":\"user\",\"content\":\"hi\"}],\"model\":\"gpt-4o-mini\"}", json);

        ChatResponse reply = gson.fromJson("{\"id\":\"c1\",\"object\":\"chat.completion\",\"choices\":[{\"message\":{\"role\":\"assistant\",\"content\":\"hello\"}}]}", ChatResponse.class);
        assertEquals("chat.completion", reply.getObjectt());
        assertEquals("hello", reply.getChoices().get(0).getMessage().getContent());
    }
}
